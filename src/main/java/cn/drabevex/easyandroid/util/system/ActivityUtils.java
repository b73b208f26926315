/*
 * Treats a null activity as destroyed, so callers can skip late UI work.
 */
package cn.drabevex.easyandroid.util.system;

import android.app.Activity;

public class ActivityUtils {

    public static boolean isDestroyed(Activity activity) {
        return activity == null || activity.isDestroyed();
    }
}
