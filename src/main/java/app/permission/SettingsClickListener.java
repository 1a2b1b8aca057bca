/*
 * Positive button of PermissionUtil.showDeniedDialog; a click opens the app's permission settings
 * screen for the held activity through PermissionUtil.openSettings.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * <p>Usage：点击前往应用系统设置界面</p>
 */
final class SettingsClickListener implements DialogInterface.OnClickListener{
    final Activity activity;
    SettingsClickListener(Activity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtil.openSettings(activity);
    }
}
