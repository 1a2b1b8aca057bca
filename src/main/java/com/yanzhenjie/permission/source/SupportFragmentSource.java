/*
 * Adapts a support-library Fragment to Source. Rationale checks and activity starts are passed to
 * the fragment, so results of startActivityForResult come back to that fragment.
 */
package com.yanzhenjie.permission.source;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;

/**
 * Same as FragmentSource but for the support-library Fragment. Its getContext() is null while the fragment is
 * detached.
 */
public class SupportFragmentSource extends Source {

    private Fragment f;

    public SupportFragmentSource(Fragment fragment) {
        this.f = fragment;
    }

    @Override
    public Context getContext() {
        // Unlike FragmentSource, this uses the fragment's own getContext() rather than its
        // activity.
        return f.getContext();
    }

    @Override
    public boolean isShowRationalePermission(String permission) {
        // Pre-M devices have no runtime permission rationale, so false is returned without asking
        // the fragment.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return false;
        return f.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void startActivity(Intent intent) {
        f.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        f.startActivityForResult(intent, requestCode);
    }
}
