package cn.drabevex.easyandroid.util;

import android.os.SystemClock;

public class ClickUtils {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -MIN_INTERVAL_MS;

    /**
     * True when this click follows the last accepted one within half a second.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
