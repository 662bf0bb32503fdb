/*
 * Logs a message and its exception at error level through Android's Log.
 */
package com.mirolia.pakflagkeyboard;

import android.util.Log;

public class LogUtil {

    public static void LogError(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
