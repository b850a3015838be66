/*
 * Every method opens the same private "config" preferences file. Objects are stored as Gson JSON
 * strings under a key and come back as the raw JSON string.
 */
package cn.syvitra.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Plain key/value storage in the preferences file "config" (last location, city, chosen intercity
 * line, the cached CustomerInfo).
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 取得字符串,不存在时返回 "" */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // commit() writes synchronously on the calling thread; its boolean result is ignored.
        getPreferences(context).edit().putString(key, value).commit();
    }

    /** 以 Gson JSON 保存对象,readObject 取回的 JSON 由调用方解析 */
    public static void saveObject(Context context, String key, Object object) {
        // A new Gson is made for each call; a null object is stored as the string "null".
        putString(context, key, new Gson().toJson(object));
    }

    /** 取得 saveObject 保存的 JSON,不存在时返回 "" */
    public static String readObject(Context context, String key) {
        return getString(context, key);
    }
}
