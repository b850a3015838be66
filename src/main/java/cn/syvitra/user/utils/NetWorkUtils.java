/*
 * Opens the system wireless settings screen.
 */
package cn.syvitra.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 网络相关
 */
public class NetWorkUtils {
    /** 打开系统网络设置页面 */
    public static void openSettingNetActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity Context requires NEW_TASK; an Activity
            // context starts it in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
