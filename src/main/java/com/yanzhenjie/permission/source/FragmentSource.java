/*
 * Adapts a framework android.app.Fragment to Source. Rationale checks and activity starts are
 * delegated to the fragment, so results come back to it.
 */
package com.yanzhenjie.permission.source;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class FragmentSource extends Source {

    private Fragment f;

    public FragmentSource(Fragment fragment) {
        this.f = fragment;
    }

    @Override
    public Context getContext() {
        // The context is the host activity, which is null while the fragment is not attached.
        return f.getActivity();
    }

    @Override
    public boolean isShowRationalePermission(String permission) {
        // Below M the rationale API does not apply, so false is returned.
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
