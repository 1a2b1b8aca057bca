/*
 * Handles the WeChat option of the share popup. It builds the WeChat API object and shows a toast
 * and stops when the app is not installed; otherwise it starts the QR image share with target 1
 * and closes the share popup.
 */
package com.telbenex.zcomic.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import app.util.ToastUtil;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

class WechatShareClickListener implements View.OnClickListener {
    final SharePopHelper owner;
    final FragmentActivity activity;
    final View anchor;
    WechatShareClickListener(SharePopHelper owner, FragmentActivity activity, View anchor) {
        this.owner = owner;
        this.activity = activity;
        this.anchor = anchor;
    }
    @Override
    public void onClick(View view) {
        owner.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", false);
        if (!owner.wxApi.isWXAppInstalled()) {
            ToastUtil.toastShow("您还未安装微信");
            return;
        }
        // QrShareCallback treats any target other than 0 as WeChat.
        owner.fetchQrCodeAndShare(activity, 1, anchor);
        owner.sharePopup.dissmiss();
    }
}
