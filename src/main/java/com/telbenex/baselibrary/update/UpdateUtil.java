/*
 * Checks a server endpoint for a newer APK and, when one applies, asks the user in a dialog
 * whether to download it. isCheckUpdate starts the request on HttpUtils and returns at once. The
 * single-bean success callback compares the server version code with the installed one and with
 * the ignored version stored through ShareUtil. Choosing update asks for storage write permission
 * and only then starts the download with AppUpdater. AppUpdater's callbacks toast on a repeat
 * download and log progress and outcome.
 */
package com.telbenex.baselibrary.update;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.telbenex.baselibrary.app.AppUtil;
import com.telbenex.baselibrary.context.ContextUtil;
import com.telbenex.baselibrary.http.HttpUtils;
import com.telbenex.baselibrary.log.LogUtil;
import com.telbenex.baselibrary.permission.PermissonUtil;
import com.telbenex.baselibrary.sp.ShareUtil;
import com.telbenex.baselibrary.toast.ToastUtil;

import java.io.File;
import java.util.List;

public class UpdateUtil {

    /**
     * 是否检查更新，没有更新的话就跳过更新流程
     */
    public static boolean isCheckUpdate(final Activity activity){
        // The outcome arrives only through the callbacks; the method returns false before any
        // reply, whatever the server says.
        HttpUtils.getInstance().networkLoad("rest/apkUpdate/getMsg.do", UpdateEntity.class, "isCheckUpdate", new HttpUtils.NetworkLoadCallBack<UpdateEntity>() {
            @Override
            public void emptyDatas() {

            }

            @Override
            public void success(List<UpdateEntity> dataList) {

            }

            @Override
            public void success(final UpdateEntity bean) {
                LogUtil.i(bean.getVersion_code()+"    "+AppUtil.getAppVersionCode()+"    "+!isIgnore(bean.getVersion_code()));
                // A dialog appears only when the server code is higher and is not the ignored one.
                // With installed code 4, server code 5 and 5 ignored, nothing shows, but a later
                // server code 6 shows it again.
                if(bean.getVersion_code()>AppUtil.getAppVersionCode()&&!isIgnore(bean.getVersion_code())){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setTitle("是否更新到"+bean.getVersion_name()+"版本?")
                            .setMessage(Html.fromHtml(bean.getContent()))
                            .setPositiveButton("更新",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The download starts only from the permission callback's
                                    // ok().
                                    PermissonUtil.checkPermisson(activity, new PermissonUtil.PermissonCallBack() {
                                        @Override
                                        public void ok() {
                                            update(bean.getDownload());
                                        }
                                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                }
                            });
                    // A forced update gets no cancel or ignore button. setCancelable(false) below
                    // stops back presses and outside taps from closing the dialog, so "更新" is the
                    // only way out.
                    if(!bean.isIs_force()){
                        builder.setNegativeButton("取消",null)
                                .setNeutralButton("忽略该版本",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ignoreVersion(bean.getVersion_code());
                                    }
                                });
                    }
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }else {
                    LogUtil.i("不更新");
                }
            }

            @Override
            public void success() {

            }

            @Override
            public void fail() {

            }

            @Override
            public void finish() {

            }
        });
        return false;
    }

    private static void update(String downloadUrl){

        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setUrl(downloadUrl);
        new AppUpdater(ContextUtil.activity,updateConfig).setUpdateCallback(new UpdateCallback() {
            @Override
            public void onDownloading(boolean isDownloading) {
                // Only the isDownloading flag leads to user feedback; the other callbacks just
                // log, and progress is logged only when isChange is true.
                if(isDownloading)
                    ToastUtil.toastShow("已经在下载了，请勿重新下载");
            }

            @Override
            public void onStart(String url) {
                LogUtil.i("开始下载");
            }

            @Override
            public void onProgress(int progress, int total, boolean isChange) {
                if(isChange){

                    LogUtil.i("下载进度"+progress);
                }
            }

            @Override
            public void onFinish(File file) {

                LogUtil.i("下载完成");
            }

            @Override
            public void onError(Exception e) {

                LogUtil.i("下载出错");
            }

            @Override
            public void onCancel() {

                LogUtil.i("下载取消");
            }
        }).start();
    }

    /**
     * 忽略版本
     */
    private static void ignoreVersion(int versionCode){
        // Only one ignored version is kept, since ignoring another code overwrites it, and the
        // flag is not cleared in this class.
        ShareUtil.setBoolean("is_ignore",true);
        ShareUtil.setInt("ignore_version_code",versionCode);
    }
    private static boolean isIgnore(int versionCode){
        return ShareUtil.getBoolean("is_ignore")&&ShareUtil.getInt("ignore_version_code")==versionCode;
    }
}
