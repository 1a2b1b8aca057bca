// Stand-in for the QQ Open SDK (com.tencent.tauth, not served): QQ sign-in is not rebuilt. isQQInstalled asks the
// package manager; login completes at once for one stand-in account of this device: the listener gets the openid
// (derived from the app id and the device's ANDROID_ID) as QQ's answer would carry it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The user agrees at once: the listener gets {"ret":0,"openid":...} for this device's stand-in account. */
    public int login(Activity activity, String scope, IUiListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String openId = UUID.nameUUIDFromBytes((appId + "/" + device).getBytes()).toString().replace("-", "").toUpperCase();
        try {
            listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), scope));
        }
        return 0;
    }

    /** Login has answered its listener already, so no QQ activity result is left to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
