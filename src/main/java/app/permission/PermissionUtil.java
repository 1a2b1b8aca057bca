package app.permission;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class PermissionUtil {

    static void openSettings(Activity context){
        AndPermission.with(context).runtime().setting().start(1);
    }
    
    /**
     * The dialog cannot be cancelled, so the user must press a button to leave; the listed names
     * come from deniedPermissions.
     */
    static void showDeniedDialog(Activity activity, List<String> deniedPermissions){
        List<String> deniedNames = Permission.transformText(activity, deniedPermissions);
        new AlertDialog.Builder(activity).setCancelable(false)
                .setMessage("请去设置页面开通如下权限："+ TextUtils.join("\n",deniedNames))
                .setPositiveButton("去设置", new SettingsClickListener(activity))
                .setNegativeButton("取消", null).show();
    }

    /**
     * Receives both outcomes; no dialog is shown on denial.
     */
    public interface ResultCallback{
        void error();

        void ok();
    }

    public interface SuccessCallback{
        void ok();
    }

    /**
     * 申请权限，使用了AndPermission权限工具
     * @param activity Activity
     * @param callback 结果回调
     * @param permissions 要申请的权限
     */
    public static void checkPermisson(Activity activity, ResultCallback callback, String... permissions){
        // Each call starts a new request, and a denial goes straight to callback.error().
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(new OkAdapter(callback))
                .onDenied(new ErrorAdapter(callback))
                .start();
    }

    /**
     * 申请权限，使用了AndPermission权限工具
     * @param activity Activity
     * @param callback 成功后回调
     * @param permissions 要申请的权限
     */
    public static void checkPermisson(Activity activity, SuccessCallback callback, String... permissions){
        // A denial never reaches the callback: a retry or settings dialog is shown instead, and
        // retry calls back into this method.
        AndPermission.with(activity).runtime()
                .permission(permissions)
                .onGranted(new SimpleOkAdapter(callback))
                .onDenied(new DeniedDialogAction(activity, callback, permissions))
                .start();
    }
}
