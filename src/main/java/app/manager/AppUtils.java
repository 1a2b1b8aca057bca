/*
 * Gathers static helpers that read device, package and clipboard details through the application
 * context held in AppHolder, start a phone call or open the dialer, and read a text block stored
 * at the very end of a file. Failures in the package lookups are logged and turned into default
 * values instead of being thrown.
 */
package app.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.global.AppHolder;
import app.log.Logger;

public class AppUtils
{
    @SuppressLint("MissingPermission")
    public static void callPhone(Activity activity, String numb)
    {
        // ACTION_CALL places the call at once and needs the call permission, whose lint check is
        // suppressed above.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + numb);
        intent.setData(data);
        activity.startActivity(intent);
    }

    public static void diallPhone(Activity activity, String numb)
    {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to press
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + numb);
        intent.setData(data);
        activity.startActivity(intent);
    }

    public static String getAndroidVersion()
    {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getAppPackageName()
    {
        return AppHolder.context.getPackageName();
    }


    public static String getAppPackageNamePath()
    {
        return AppHolder.context.getPackageCodePath();
    }

    public static int getAppVersionCode()
    {
        // Stays 0 when the package lookup throws.
        int versionCode = 0;
        try
        {
            versionCode = AppHolder.context.getPackageManager().getPackageInfo(AppHolder.context.getPackageName(), 0).versionCode;
        } catch (Exception e)
        {
            Logger.e("Exception", e);
        }
        return versionCode;
    }

    public static String getAppVersionName()
    {
        // An empty string is returned both when the lookup throws and when the version name is
        // missing or empty.
        String version = "";
        try
        {
            version = AppHolder.context.getPackageManager().getPackageInfo(AppHolder.context.getPackageName(), 0).versionName;
            if (version == null || version.length() <= 0)
                return "";
        } catch (Exception e)
        {
            Logger.e("Exception", e);
        }
        return version;
    }

    public static String getCopyString()
    {
        ClipboardManager cu = (ClipboardManager) AppHolder.context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData cd = cu.getPrimaryClip();
        // Only the first clip item is read; an empty clipboard or an item without text gives an
        // empty string.
        if (cd == null || cd.getItemCount() == 0 || cd.getItemAt(0).getText() == null)
            return "";
        return cd.getItemAt(0).getText().toString();
    }

    @SuppressLint("MissingPermission")
    public static String getImei(Activity activity)
    {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    public static String getPhoneMode()
    {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    public static String getSDKVersion()
    {
        return android.os.Build.VERSION.SDK;
    }


    /**
     * Builds a short with the second byte as the high byte: bytes 0x0A, 0x00 give 10.
     */
    private static short readLittleEndianShort(byte[] array, int offset)
    {
        ByteBuffer bb = ByteBuffer.allocate(2);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.put(array[offset]);
        bb.put(array[offset + 1]); // this is the most significant byte
        return bb.getShort(0);
    }

    // to read apk hide string info
    public static String readApkHideInfo(String path)
    {
        // Stays null when the file cannot be opened or read.
        String info = null;
        File file = new File(path);
        try
        {

            RandomAccessFile r = new RandomAccessFile(file, "r");
            long len = r.length();
            // read length
            byte[] buf = new byte[2];
            // The last two bytes of the file hold the length of the text stored just before them.
            long offset = len - buf.length;
            r.seek(offset);
            r.readFully(buf);
            short commentLen = readLittleEndianShort(buf, 0);
            // read info
            buf = new byte[commentLen];

            // Steps back by that length from the start of the length field: for a 1000-byte file
            // whose length field holds 10, the length is read at offset 998 and the text from
            // offsets 988 to 997.
            offset = offset - buf.length;
            r.seek(offset);
            r.readFully(buf);
            info = new String(buf, "utf-8");
        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        return info;
    }

    public static void setCopyString(String tag, String str)
    {
        // The tag becomes the clip's label, and the new clip replaces whatever the clipboard held
        // before.
        ClipboardManager cm = (ClipboardManager) AppHolder.context.getSystemService(AppHolder.context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(tag, str));
    }
}
