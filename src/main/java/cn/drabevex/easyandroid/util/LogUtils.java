/*
 * Logs an error with tag "EasyAndroid"; String.valueOf turns a null message into "null".
 */
package cn.drabevex.easyandroid.util;

import android.util.Log;

public class LogUtils {

    public static void e(Throwable throwable, String message) {
        Log.e("EasyAndroid", String.valueOf(message), throwable);
    }
}
