package cn.drabevex.easyandroid.util.system;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import cn.drabevex.easyandroid.util.LogUtils;

public class MarketUtils {

    /**
     * Opens the package's page in the app store, in a task of its own when newTask is true.
     */
    public static void openAppDetail(Activity activity, String packageName, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e, packageName);
        }
    }
}
