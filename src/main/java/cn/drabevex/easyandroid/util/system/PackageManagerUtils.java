/*
 * Reads this app's manifest meta-data and fetches other packages' launch intents from the package
 * manager.
 */
package cn.drabevex.easyandroid.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageManagerUtils {

    /**
     * The application meta-data value under key, as a string; null when absent.
     */
    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares none, so that case returns null instead
            // of throwing.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // String.valueOf turns numeric or boolean meta-data into text; an integer 5 becomes
            // "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
