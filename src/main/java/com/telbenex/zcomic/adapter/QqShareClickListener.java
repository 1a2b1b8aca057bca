/*
 * Handles the QQ option of the share popup. It creates the QQ SDK instance and shows a toast and
 * stops if QQ is missing; otherwise it starts the QR image share with target 0 and closes the
 * share popup.
 */
package com.telbenex.zcomic.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.util.ToastUtil;

import com.tencent.tauth.Tencent;

class QqShareClickListener implements View.OnClickListener {
    final SharePopHelper owner;
    final FragmentActivity activity;
    final View anchor;
    QqShareClickListener(SharePopHelper owner, FragmentActivity activity, View anchor) {
        this.owner = owner;
        this.activity = activity;
        this.anchor = anchor;
    }
    @Override
    public void onClick(View view) {
        //QQ相关
        owner.qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        if (!owner.qqApi.isQQInstalled(activity)) {
            ToastUtil.toastShow("您还未安装QQ");
            return;
        }
        owner.fetchQrCodeAndShare(activity, 0, anchor);
        owner.sharePopup.dissmiss();
    }
}
