/*
 * Links the permission check to the download: when PermissionUtil calls ok(), it downloads the APK
 * from the URL in the UpdateInfo held by its click listener.
 */
package app.model;

import app.permission.PermissionUtil;

/**
 * 下载权限检查后的回调
 */
class DownloadPermissionCallback implements PermissionUtil.SuccessCallback {


    final DownloadClickListener clickListener;

    DownloadPermissionCallback(DownloadClickListener downloadClickListener) {
        clickListener = downloadClickListener;
    }

    @Override
    public void ok() {
        UpdateHelper.downloadApk(clickListener.info.getDownload());
    }

}
