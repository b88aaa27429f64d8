/*
 * Writes key-value pairs, always as strings, into the private share_data preferences file, which
 * the tests read back.
 */
package com.galtetec.interactivesdk.utils;

import android.content.Context;

/**
 * SharedPreferences 存储工具
 */
public class SharedPreferencesUtils {

    public static final String FILE_NAME = "share_data";

    /**
     * 保存参数，值以字符串形式存入应用的 SharedPreferences
     *
     * @param context 上下文
     * @param key     键
     * @param value   值
     */
    public static void setParam(Context context, String key, Object value) {
        // String.valueOf turns 5 into "5" and null into "null"; apply() updates memory at once and
        // writes to disk later.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, String.valueOf(value)).apply();
    }
}
