/*
 * Reads device and package identity: a device id, and the app's version code and name from
 * PackageManager.
 */
package cn.syvitra.user.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 应用与设备信息
 */
public class ApplicationUtils {
    /**
     * The device's ANDROID_ID; where the system gives none, a random id made once and kept in
     * SharedPreferenceUtil under "deviceUUID".
     */
    public static String getDeviceID(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // In the fallback, the random UUID in 8-4-4-4-12 form loses its hyphens and becomes 32 hex
        // characters. Once stored, it is returned on every later call, so the id stays the same
        // while that stored value lasts.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SharedPreferenceUtil.getString(context, "deviceUUID");
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                SharedPreferenceUtil.putString(context, "deviceUUID", deviceId);
            }
        }
        return deviceId;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Looks up the app's own package; if it is not found, the stack trace is printed and null is
     * returned, which the two callers turn into 0 and "".
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
