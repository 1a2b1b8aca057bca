/*
 * Adapts a plain Context to Source for callers with no Activity or Fragment. The rationale is
 * asked of the context's PackageManager by reflection, and activities start in a new task.
 * Starting for a result is refused because a bare context cannot receive results.
 */
package com.yanzhenjie.permission.source;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class ContextSource extends Source {

    private Context f;

    public ContextSource(Context context) {
        this.f = context;
    }

    @Override
    public Context getContext() {
        return f;
    }

    @Override
    public boolean isShowRationalePermission(String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return false;

        PackageManager packageManager = f.getPackageManager();
        Class<?> clazz = packageManager.getClass();
        try {
            // Hack function.
            Method method = clazz.getMethod("shouldShowRequestPermissionRationale",
                    String.class);
            if (!method.isAccessible())
                method.setAccessible(true);
            // Any failure, such as a missing method or a failing invoke, falls through to the
            // catch and yields false. A null result also ends in false, since unboxing it throws
            // inside the try.
            return (Boolean) method.invoke(packageManager, permission);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        f.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }
}
