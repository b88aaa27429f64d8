/*
 * Logs every message at debug level under one fixed tag, so filtering on galtetec shows all of
 * them.
 */
package com.galtetec.interactivesdk.utils;

import android.util.Log;

/**
 * 工具类
 */
public class Utils {

    public static final String TAG = "galtetec";

    /**
     * 打印日志
     *
     * @param message 日志内容
     */
    public static void log(String message) {
        Log.d(TAG, message);
    }
}
