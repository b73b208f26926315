/*
 * Gives the Glide request manager tied to an activity's lifecycle for image loading.
 */
package cn.drabevex.easyandroid.util.image;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class GlideUtils {

    public static RequestManager with(Activity activity) {
        return Glide.with(activity);
    }
}
