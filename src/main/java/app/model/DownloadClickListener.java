/*
 * Handles the update dialog's update button: a click asks PermissionUtil to check external storage
 * write permission on the owner's activity, and hands it a DownloadPermissionCallback that starts
 * the download.
 */
package app.model;

import android.Manifest;
import android.content.DialogInterface;

import app.permission.PermissionUtil;

class DownloadClickListener implements DialogInterface.OnClickListener {

    final UpdateDialogCallback owner;
    final UpdateInfo info;

    DownloadClickListener(UpdateDialogCallback updateDialogCallback, UpdateInfo info) {
        owner = updateDialogCallback;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtil.checkPermisson(owner.activity, new DownloadPermissionCallback(this), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
