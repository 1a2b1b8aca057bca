/*
 * Turns the URL string returned by the QR-code request into a shared image. For a non-empty URL it
 * renders a logo-centred QR code into the layout supplied by SharePopHelper.fetchQrCodeAndShare
 * and briefly shows that layout as a full-screen popup. It then saves a screen-sized capture of
 * the layout to the pictures directory and launches a chooser aimed at QQ or WeChat with the saved
 * file attached. finish closes the loading dialog that the same helper opened before the request.
 */
package com.telbenex.zcomic.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.net.ApiClient;
import com.telbenex.baselibrary.size.DisplayUtil;
import com.example.zhouwei.library.CustomPopWindow;

import com.telbenex.zcomic.R;

import java.io.File;
import java.util.List;

// Callback for the QR code URL request
class QrShareCallback implements ApiClient.DataCallback<String> {
    final SharePopHelper owner;
    final FragmentActivity activity;
    final ImageView qrImage;
    final ConstraintLayout layout;
    final View anchor;
    /**
     * 0 selects QQ; every other value selects WeChat.
     */
    final int shareTarget;
    QrShareCallback(SharePopHelper owner, FragmentActivity activity, ImageView qrImage, ConstraintLayout layout, View anchor, int shareTarget) {
        this.owner = owner;
        this.activity = activity;
        this.qrImage = qrImage;
        this.layout = layout;
        this.anchor = anchor;
        this.shareTarget = shareTarget;
    }
    /**
     * Only the single-string success overload does any work; this list variant and the no-argument
     * one are left empty.
     */
    @Override
    public void success(List<String> lists) {
    }

    @Override
    public void success() {
    }

    @Override
    public void success(String data) {
        // A null or empty URL builds no image and shares nothing.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        Bitmap logo = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.shate_logo);
        // The 61dp size is only the encode request; createQrCode crops and re-pads the matrix, so
        // the final bitmap size can differ from it.
        Bitmap bitmap = owner.createQrCode(data, DisplayUtil.dp2px(activity, 61.0f), DisplayUtil.dp2px(activity, 61.0f), logo);
        qrImage.setImageBitmap(bitmap);
        owner.qrPopup = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .enableBackgroundDark(true)//弹出popup时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .create().showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The capture renders the layout itself at screen size, and qrPopup is dismissed right
        // after, so the popup is visible only while the file is written.
        File screenshotFile = owner.saveQrcodeToGallery(activity, layout);
        owner.qrPopup.dissmiss();

        Uri fileUri = null;
        // If saving failed, fileUri stays null and the intent still goes out without a usable
        // stream.
        if (screenshotFile != null && screenshotFile.isFile() && screenshotFile.exists()) {
            // Use FileProvider for Android 7.0 (API 24) and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(activity, "com.telbenex.zcomic.fileprovider", screenshotFile);
            } else {
                fileUri = Uri.fromFile(screenshotFile);
            }
        }
        Intent shareIntent = null;
        if (shareTarget == 0) {//QQ
            shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("image/*");
            shareIntent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
        } else {//微信
            shareIntent = new Intent();
            shareIntent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setType("image/*");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        }
        activity.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void fail() {
    }

    @Override
    public void emptyDatas() {
    }

    @Override
    public void finish() {
        // Dismisses the dialog opened in fetchQrCodeAndShare, so that dialog must exist before
        // this request is made.
        owner.loadingDialog.dismiss();
    }
}
