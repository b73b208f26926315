/*
 * Reads a string extra from an Intent or Bundle, falling back to the default; the Intent form
 * delegates to the Bundle form.
 */
package cn.drabevex.easyandroid.util;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Reads string extras; an absent or empty value gives the default.
 */
public class BundleUtils {

    public static String getExtra(Intent intent, String key, String defaultValue) {
        // A null intent gives a null bundle, which yields the default.
        return getExtra(intent == null ? null : intent.getExtras(), key, defaultValue);
    }

    public static String getExtra(Bundle bundle, String key, String defaultValue) {
        String value = bundle == null ? null : bundle.getString(key);
        // An empty string also yields the default: "" with default "x" gives "x".
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
