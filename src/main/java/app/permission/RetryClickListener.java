/*
 * Retry button handler: requests the stored permissions again with the same SuccessCallback, so a
 * further denial opens a new dialog and the user can repeat.
 */
package app.permission;

import android.content.DialogInterface;

/**
 * <p>Usage：用户回答未授予权限后,重试/重新开通/再试一次等意思</p>
 */
class RetryClickListener implements DialogInterface.OnClickListener{
    final DeniedDialogAction handler;
    RetryClickListener(DeniedDialogAction handler){
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 用户回答未授予权限后,再次去获取权限
        PermissionUtil.checkPermisson(handler.activity, handler.callback, handler.permissions);
    }
}
