/*
 * Loads banner ads through AdBaseSPECIAL unless the VIP check stops it. vipGet is set first, then
 * loadBannerAd makes a fresh source for each call and passes the banner load as the init callback.
 */
package cn.drabevex.adplus;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.user.UserVip;

/**
 * Loads ads through the app's own source, AdBaseSPECIAL.
 */
public class AdPlus {

    public interface AdPlusInitCallback {
        void onInit();
    }

    /**
     * Ad callbacks; each does nothing unless overridden.
     */
    public static class AdPlusListener {
        public void onAdStarted(String adBaseType) {
        }

        public void onAdLoaded(String adBaseType) {
        }

        public void onRenderSuccess(String adBaseType, View view) {
        }

        public void onAdOpened(String adBaseType) {
        }

        public void onAdClicked(String adBaseType) {
        }

        public void onAdClosed(String adBaseType) {
        }

        public void onAdFailed(String adBaseType, int code, String message) {
        }
    }

    /**
     * False by default, so VIP status is ignored until vipGet(true) is called.
     */
    private boolean vipGet;

    /**
     * When true, no ad is loaded for a VIP user.
     */
    public AdPlus vipGet(boolean vipGet) {
        this.vipGet = vipGet;
        return this;
    }

    public void loadBannerAd(final Activity activity, final ViewGroup parent, AdPlusListener listener) {
        // Both must hold: with vipGet false, even a VIP user gets the ad.
        if (vipGet && UserVip.isVip()) {
            return;
        }
        // A null listener becomes a do-nothing one, so the source can call it without null checks.
        final AdPlusListener adListener = listener != null ? listener : new AdPlusListener();
        final AdBaseSPECIAL adBase = new AdBaseSPECIAL();
        // The load is handed over as the init callback, so it runs only if and when init invokes
        // it.
        adBase.init(activity, "", "", () -> adBase.loadBannerAd(activity, parent, 0, 0, 0, "",
                adBase.adBaseType(), "", "", adListener));
    }
}
