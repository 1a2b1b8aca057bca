/*
 * Adapts an Activity to the Source operations. The activity serves as the context, answers the
 * rationale question and starts intents directly, including starts for a result.
 */
package com.yanzhenjie.permission.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class ActivitySource extends Source {

    private Activity f;

    public ActivitySource(Activity activity) {
        this.f = activity;
    }

    @Override
    public Context getContext() {
        return f;
    }

    @Override
    public boolean isShowRationalePermission(String permission) {
        // Runtime permission rationale exists only from Android M (API 23), so earlier versions
        // always report false.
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
