/*
 * Receives the parsed UpdateInfo from the update check and decides whether to prompt. When the
 * server version code is above the installed one and not ignored, it shows a non-cancelable dialog
 * whose update button leads to the download. Non-forced updates also get cancel and ignore
 * buttons. DownloadClickListener reads the activity field for its permission check.
 */
package app.model;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.Html;

import java.util.List;

import app.log.Logger;
import app.manager.AppUtils;
import app.net.ApiClient;

final class UpdateDialogCallback implements ApiClient.DataCallback<UpdateInfo> {

    final Activity activity;

    UpdateDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void success(List<UpdateInfo> response) {

    }

    @Override
    public void success(UpdateInfo response) {
        Logger.info(response.getVersion_code() + "    " + AppUtils.getAppVersionCode() + "    " + !UpdateHelper.isIgnored(response.getVersion_code()));
        //服务器版本号大于当前版本且未被忽略时提示更新
        if (response.getVersion_code() > AppUtils.getAppVersionCode()
                && !UpdateHelper.isIgnored(response.getVersion_code())
                ) {
            AlertDialog.Builder builder = new AlertDialog
                    .Builder(activity)
                    .setTitle("是否更新到" + response.getVersion_name() + "版本?")
                    .setMessage(Html.fromHtml(response.getContent()))
                    .setPositiveButton("更新", new DownloadClickListener(this, response));
            // For a forced update only the update button is added, so it is the only way to close
            // the dialog.
            if (!response.isIs_force()) {//不是强制，有取消和忽略该版本
                builder.setNegativeButton("取消", null)
                        .setNeutralButton("忽略该版本", new IgnoreClickListener(this, response));
            }

            AlertDialog dialog = builder.create();
            // Back press and outside touches are blocked in both cases; a non-forced dialog closes
            // through one of its three buttons.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            Logger.info("不更新");
        }
    }

    @Override
    public void success() {

    }

    @Override
    public void emptyDatas() {

    }

    @Override
    public void fail() {

    }

    @Override
    public void finish() {

    }

}
