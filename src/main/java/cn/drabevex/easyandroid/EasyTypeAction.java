package cn.drabevex.easyandroid;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.drabevex.easyandroid.util.LogUtils;

/**
 * Opens the action of an ad or a notice: a uri that an installed app or the browser views.
 */
public class EasyTypeAction {

    /**
     * True when an installed app handles the action as an ACTION_VIEW uri.
     */
    public static boolean checkActionCanJumpApp(Context context, String action) {
        return !TextUtils.isEmpty(action) && viewIntent(action).resolveActivity(context.getPackageManager()) != null;
    }

    public static void startAction(Activity activity, String name, String type, String action, String args, String appid, String ghid) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        try {
            activity.startActivity(viewIntent(action));
        } catch (ActivityNotFoundException e) {
            LogUtils.e(e, name + " (" + type + "): " + action);
        }
    }

    private static Intent viewIntent(String action) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(action)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
