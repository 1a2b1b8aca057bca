/*
 * Requests Android runtime permissions through AndPermission and reports the result to a caller
 * callback. The first checkPermisson overload handles denial itself. If AndPermission reports a
 * denied permission as always denied, it shows a dialog that leads to the settings page. Otherwise
 * it offers a retry that re-runs the whole request with the same arguments. The second overload
 * shows no dialogs and maps grant and denial straight to ok() and error().
 */
package com.telbenex.baselibrary.permission;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class PermissonUtil {
    /**
     * 申请权限，被拒绝时提示重新申请或去设置页面开通
     *
     * @param activity
     * @param permissonCallBack 返回结果
     * @param permissions
     */
    public static void checkPermisson(final Activity activity, final PermissonCallBack permissonCallBack, final String... permissions) {
        // The chained calls only build the request; nothing is asked of the user until start() at
        // the end.
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {

                    @Override
                    public void onAction(List<String> datas) {
                        // In this overload ok() is reached only here, because the denial paths
                        // never call the callback.
                        permissonCallBack.ok();
                    }
                }).onDenied(new Action<List<String>>() {

            @Override
            public void onAction(List<String> data) {
                // data holds the denied permissions; if any of them is always denied, the settings
                // dialog is shown instead of a retry prompt.
                if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                    showSettingDialog(activity, data);
                } else {
                    new AlertDialog.Builder(activity)
                            .setMessage("您未通过权限申请，将不能正常使用该功能，是否重新开通权限？")
                            .setPositiveButton("重新开通", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Retrying recurses with the original arguments, so each
                                    // further denial offers the same choice again, with no limit
                                    // on attempts.
                                    checkPermisson(activity, permissonCallBack, permissions);
                                }
                            })
                            .setNegativeButton("不再使用该功能", null)
                            .create()
                            .show();
                }
            }
        }).start();
    }

    private static void showSettingDialog(final Activity context, final List<String> permissions) {
        final List<String> permissionNames = Permission.transformText(context, permissions);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        new AlertDialog.Builder(context).setCancelable(false)
                .setMessage("请去设置页面开通如下权限：" + TextUtils.join("\n", permissionNames))
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission(context);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void setPermission(Activity activity) {
        // Opens the permission settings page with request code 1; nothing here re-checks the
        // permissions after the user returns.
        AndPermission.with(activity)
                .runtime()
                .setting()
                .start(1);
    }

    public static void checkPermisson(final Activity activity, final PermissonResultCallBack permissonCallBack, final String... permissions) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        permissonCallBack.ok();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        permissonCallBack.error();
                    }
                })
                .start();
    }

    public interface PermissonResultCallBack {
        //通过
        void ok();

        //拒绝
        void error();
    }

    public interface PermissonCallBack {
        //通过
        void ok();
    }
}
