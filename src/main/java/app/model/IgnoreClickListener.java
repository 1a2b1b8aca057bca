/*
 * Handles the update dialog's ignore button: it stores the offered version code through
 * UpdateHelper, so later checks skip that same version.
 */
package app.model;

import android.content.DialogInterface;

class IgnoreClickListener implements DialogInterface.OnClickListener {
    final UpdateDialogCallback owner;
    final UpdateInfo info;

    IgnoreClickListener(UpdateDialogCallback updateDialogCallback, UpdateInfo info) {
        owner = updateDialogCallback;
        this.info = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UpdateHelper.ignoreVersion(info.getVersion_code());
    }
}
