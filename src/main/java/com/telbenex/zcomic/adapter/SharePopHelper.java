/*
 * Drives the invite-sharing flow and its bitmap utilities. showSharePop opens a bottom popup whose
 * cancel, WeChat and QQ entries get listener objects holding this helper. The share entries call
 * fetchQrCodeAndShare, which shows a loading dialog and requests a QR URL; QrShareCallback then
 * uses createQrCode and saveQrcodeToGallery to build and store the image. The package-private
 * fields are the state shared between these classes: the listeners and callback assign and dismiss
 * the popups and dialog through them, so each step reads what an earlier one set.
 */
package com.telbenex.zcomic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.log.Logger;
import app.ui.LoadingDialog;
import com.example.zhouwei.library.CustomPopWindow;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.telbenex.zcomic.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class SharePopHelper{
    /**
     * Assigned by WechatShareClickListener on each click and used there for the install check.
     */
    IWXAPI wxApi;
    /**
     * Assigned by QqShareClickListener on each click for the same install check.
     */
    Tencent qqApi;
    CustomPopWindow qrPopup;
    /**
     * Assigned by gotoOpenShareApp. Both share listeners and the cancel listener dismiss it, so a
     * click must come after that assignment, as it does once the popup is visible.
     */
    CustomPopWindow sharePopup;
    /**
     * Created on each fetchQrCodeAndShare call and dismissed by QrShareCallback.finish; a later
     * call replaces the reference.
     */
    LoadingDialog loadingDialog;

    // 将图像覆盖到二维码
    private Bitmap overlayLogo(Bitmap qrBitmap, Bitmap logo) {
        // A null or zero-sized QR bitmap yields null; a null or zero-sized logo returns the QR
        // bitmap unchanged.
        if (qrBitmap == null) return null;
        if (logo == null) return qrBitmap;
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (qrWidth == 0 || qrHeight == 0) return null;
        if (logoWidth == 0 || logoHeight == 0) return qrBitmap;
        Bitmap bitmap = null;
        // Scales the logo to one fifth of the QR width, keeping its aspect ratio. For example, a
        // 200px QR and a 100px logo give 200/5/100 = 0.4, so the logo is drawn 40px wide.
        float scaleSize = 1.0f * 1.0f * qrWidth / 5 / logoWidth;
        bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try{
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling around the QR centre and then drawing the logo at its centred, unscaled
            // offset keeps the shrunken logo centred.
            canvas.scale(scaleSize, scaleSize, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2,
                    (qrHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        }catch (Exception e){
            e.getStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    final Bitmap createQrCode(String data, int width, int height, Bitmap logo) {
        try {
            @SuppressWarnings("rawtypes")
            Hashtable hst = new Hashtable();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            ErrorCorrectionLevel errorLevel = ErrorCorrectionLevel.H;
            // Level H lets the code stay readable with part of it covered, which the centred logo
            // relies on.
            hst.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            hst.put(EncodeHintType.MARGIN, 1);
            BitMatrix byteMatrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE,
                    width, height, hst);
            // The encoded matrix is already scaled to about width by height. expandMatrixMargin
            // crops it to its dark modules and adds a 5-pixel white border, so the returned
            // bitmap's size follows the crop rather than the requested size.
            byteMatrix = expandMatrixMargin(byteMatrix, 5);
            int imageWidth = byteMatrix.getWidth();
            int imageHeigth = byteMatrix.getHeight();
            int[] pixels = new int[imageWidth * imageHeigth];

            for (int y = 0; y < imageHeigth; y++) {
                for (int x = 0; x < imageWidth; x++) {
                    if (byteMatrix.get(x, y))
                        pixels[y * imageWidth + x] = 0xFF000000;
                    else
                        pixels[y * imageWidth + x] = 0xFFFFFFFF;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeigth,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeigth);
            return logo != null ? overlayLogo(bitmap, logo) : bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 将白边往图片中缩小
    private BitMatrix expandMatrixMargin(BitMatrix origin, int margin) {
        // getEnclosingRectangle gives {left, top, width, height} of the set bits. With rec {12,
        // 12, 150, 150} and margin 5 the result is 160 by 160, and origin cell (12, 12) lands at
        // (5, 5).
        int x, y;
        int tempM = margin * 2;
        int[] rec = origin.getEnclosingRectangle();
        int resWidth = rec[2] + tempM;
        int resHeight = rec[3] + tempM;
        // 生成一个扩展余量的matrix
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (x = margin; x < resWidth - margin; x++) {
            for (y = margin; y < resHeight - margin; y++) {
                if (origin.get(x - margin + rec[0], y - margin + rec[1])) {
                    resMatrix.set(x, y);
                }
            }
        }
        return resMatrix;
    }

    final void fetchQrCodeAndShare(FragmentActivity activity, int shareTarget, View anchor) {
        loadingDialog = new LoadingDialog(activity, "生成图片...", R.mipmap.loading);
        loadingDialog.show();
        // Inflated without a parent; the callback fills iv_qr_code and then captures this whole
        // layout as the shared image.
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.qr_pop_item, null);
        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_qr_code);
        // The request is keyed by the user id stored in preferences.
        new ComicApi().getQrCodeUrl(new UserPrefs().getUserId(), new QrShareCallback(this, activity, imageView, layout, anchor, shareTarget));
    }

    public static Bitmap generateImageFromView(View view, int width, int height) {
        // Measures and lays out the view at exactly width by height, independent of any window. It
        // then copies the drawing cache before destroying it, so the returned bitmap outlives the
        // cache.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        return bitmap;
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight;
        int[] abSzAttr = new int[]{android.R.attr.actionBarSize};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(abSzAttr);
        actionBarHeight = typedArray.getDimensionPixelSize(0, 0);
        typedArray.recycle();
        // A theme without actionBarSize yields 0 and falls back to the app's own dimen.
        if (actionBarHeight <= 0) {
            actionBarHeight = context.getResources().getDimensionPixelSize(R.dimen.action_bar_heght);
        }
        return actionBarHeight;
    }
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system resource is absent, so the app's
        // status_bar_height dimen is used instead.
        int height = resourceId > 0 ? context.getResources()
                .getDimensionPixelSize(resourceId) : context.getResources()
                .getDimensionPixelSize(R.dimen.status_bar_height);
        return height;
    }
    public static DisplayMetrics getWindowDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static File saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_PICTURES;
        File appDir = new File(storePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(storePath, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure returns null; a failure only while closing is logged and the file is
            // still returned.
            return null;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Logger.i("file:" + file.getAbsolutePath());
        return file;
    }


    public void gotoOpenShareApp(View anchor, FragmentActivity activity) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.pop_share, null);
        TextView cancel =  (TextView) layout.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new DismissClickListener(this));
        LinearLayout wechatShare = (LinearLayout) layout.findViewById(R.id.ll_wechat_share);
        wechatShare.setOnClickListener(new WechatShareClickListener(this, activity,anchor));
        LinearLayout qqShare = (LinearLayout) layout.findViewById(R.id.ll_qq_share);
        qqShare.setOnClickListener(new QqShareClickListener(this, activity, anchor));
        sharePopup = new CustomPopWindow.PopupWindowBuilder(activity)
                .setView(layout)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableBackgroundDark(true)//弹出popup时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .create().showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public File saveQrcodeToGallery(Activity activity, View view){
        DisplayMetrics dm = getWindowDisplayMetrics(activity);
        File file = null;
        // Capture height is the window height minus the status bar and action bar, e.g. 1920 - 72
        // - 168 = 1680 pixels on such a screen.
        Bitmap bitmap = generateImageFromView(view, dm.widthPixels, dm.heightPixels - getStatusBarHeight(activity) - getActionBarHeight(activity));//去掉状态栏高度和表头高度
        file = saveImageToGallery(activity, bitmap);
        // The bitmap is recycled once written, so it must not be used after this call; only the
        // file survives.
        bitmap.recycle();
        return file;
    }

    public void showSharePop(View anchor, FragmentActivity activity) {
        // A null anchor opens nothing, since the popup is positioned against it.
        if(null == anchor){
            return;
        }
        gotoOpenShareApp(anchor,activity);
    }
}
