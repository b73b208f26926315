/*
 * Holds one ad that Gson fills from the server answer, and builds a single view for it. The view
 * reports opened through the listener each time it is attached and routes taps through onClick,
 * which subclasses extend.
 */
package cn.drabevex.adplus.special;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.util.res.DimenUtils;

/**
 * One ad of the app's own source, as the ad server sends it. Its view shows the ad's name, reports
 * opened each time it is shown and clicked when tapped.
 */
public class AdSpecial {

    public static final String AD_BASE_TYPE = "SPECIAL";

    private String specialId;
    private String specialName;
    private String type;
    private String action;
    private String args;
    private String appid;
    private String ghid;

    /**
     * Transient fields are skipped by Gson, so this default stays in place until setAdPlusListener
     * replaces it.
     */
    protected transient AdPlus.AdPlusListener adPlusListener = new AdPlus.AdPlusListener();
    private transient View view;

    public String getSpecialId() {
        return specialId;
    }

    public String getSpecialName() {
        return specialName;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    public String getArgs() {
        return args;
    }

    public String getAppid() {
        return appid;
    }

    public String getGhid() {
        return ghid;
    }

    public void setAdPlusListener(AdPlus.AdPlusListener adPlusListener) {
        this.adPlusListener = adPlusListener;
    }

    /**
     * The ad's view; the same view on every call.
     */
    public View getView(Activity activity) {
        // Built lazily on the first call and cached, so every later call returns the same view
        // whatever activity is passed.
        if (view == null) {
            TextView text = new TextView(activity);
            text.setText(specialName);
            text.setTextColor(Color.WHITE);
            text.setBackgroundColor(0xFF37474F);
            text.setGravity(Gravity.CENTER);
            // 16 dp is converted to pixels for the current screen density.
            int padding = DimenUtils.dp2px(activity, 16);
            text.setPadding(padding, padding, padding, padding);
            text.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Fires on every attach, so a view that is detached and attached again reports
                    // opened again.
                    adPlusListener.onAdOpened(AD_BASE_TYPE);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            // Goes through onClick rather than the listener directly, so the splash and
            // interstitial overrides can add closing.
            text.setOnClickListener(v -> onClick());
            view = text;
        }
        return view;
    }

    protected void onClick() {
        adPlusListener.onAdClicked(AD_BASE_TYPE);
    }
}
