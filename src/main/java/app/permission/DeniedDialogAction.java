/*
 * Handles a denial from the SuccessCallback form of PermissionUtil.checkPermisson. It keeps the
 * activity, callback and requested permissions, and on denial either sends the user toward the
 * settings screen or offers a retry through RetryClickListener.
 */
package app.permission;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

final class DeniedDialogAction implements Action<List<String>> {

        final Activity activity;
        final PermissionUtil.SuccessCallback callback;
        final String[] permissions;


        DeniedDialogAction(Activity activity, PermissionUtil.SuccessCallback callback, String[] permissions) {
            this.activity = activity;
            this.callback = callback;
            this.permissions = permissions;
        }

        /**
         * The permissions parameter is the denied list and hides the field: the settings dialog
         * names only these, while a retry reads the field holding every originally requested
         * permission.
         */
        @Override
        public void onAction(List<String> permissions) {
            // 用户已勾选“总是拒绝该权限”，
            // 引导用户进入应用的权限设置页面手动开启所需权限。
            if (AndPermission.hasAlwaysDeniedPermission(activity, permissions)) {
                PermissionUtil.showDeniedDialog(activity, permissions);
            } else {
                new AlertDialog.Builder(activity)
                        .setMessage("您未通过权限申请，将不能正常使用该功能，是否重新开通权限？")
                        .setPositiveButton("重新开通", new RetryClickListener(this))
                        .setNegativeButton("不再使用该功能", null)
                        .create()
                        .show();
            }
        }
    }
