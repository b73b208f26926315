/*
 * Serves ad slots from the app's own ad server, fetched through AdSpecialHttpClient. Each load
 * method requests the slot's ad and keeps it in the matching field. It then installs a listener
 * that reports opens and clicks back to the server before forwarding them to the caller, and
 * either adds the ad's view to the given parent or shows it. A fresh load reports onAdStarted,
 * then either onAdLoaded followed by onRenderSuccess, or onAdFailed with code -1, unless the
 * activity is destroyed before the result arrives. The inherited adCachedMap holds a flag per slot
 * key, and isAdCached needs both that flag and the stored ad, which lets an interstitial fetched
 * with adCache set be shown by a later call.
 */
package cn.drabevex.adplus;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.drabevex.adplus.special.AdSpecialBanner;
import cn.drabevex.adplus.special.AdSpecialHttpClient;
import cn.drabevex.adplus.special.AdSpecialInterstitial;
import cn.drabevex.adplus.special.AdSpecialNative;
import cn.drabevex.adplus.special.AdSpecialSplash;
import cn.drabevex.easyandroid.EasyTypeAction;
import cn.drabevex.easyandroid.eventbus.bean.EasyObjectEvent;
import cn.drabevex.easyandroid.util.system.ActivityUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The type Ad base or 自定义变现
 */
public class AdBaseSPECIAL extends AdBase {
    public boolean hasInit;

    /**
     * Each field holds the last ad fetched for its slot, and every successful load overwrites it.
     * The listeners below keep their own ad, so a later load does not change which ad's id and
     * action an earlier ad's callbacks use.
     */
    public AdSpecialSplash splashAd;
    public AdSpecialBanner bannerAd;
    public AdSpecialNative nativeAd;
    public AdSpecialInterstitial interstitialAd;
    /** The listener of the call that shows the interstitial, which for a cached ad is a later call. */
    private AdPlus.AdPlusListener interstitialListener;

    /**
     * Instantiates a new Ad base.
     */
    public AdBaseSPECIAL() {
        super();
    }

    @Override
    public String adBaseType() {
        // Fixed tag for this source; the listener callbacks below do not use it but pass along the
        // adBaseType argument each load method receives.
        return "SPECIAL";
    }

    /**
     * Destroy.
     */
    @Override
    public void destroy() {
        // Only the ad references are dropped; adCachedMap flags and interstitialListener are left
        // as they are. Because isAdCached also needs the ad field, it answers false for splash and
        // interstitial after this, even if a flag remains.
        if(splashAd != null) splashAd = null;
        if(bannerAd != null) bannerAd = null;
        if(nativeAd != null) nativeAd = null;
        if(interstitialAd != null) interstitialAd = null;
    }

    /**
     * Pause.
     */
    public void pause() {
    }

    /**
     * Resume.
     */
    public void resume() {
    }

    /**
     * Is ad cached boolean.
     *
     * @param context the context
     * @param adKey   the ad key
     * @return the boolean
     */
    public boolean isAdCached(Context context, String adKey) {
        // Both conditions must hold: the key's flag in adCachedMap and a non-null ad in that
        // slot's field. Only "splash_ad" and "interstitial_ad" can answer true, so "banner_ad" and
        // "native_ad" give false even when flagged.
        if(adCachedMap.containsKey(adKey)) {
            if (TextUtils.equals(adKey, "splash_ad") && splashAd != null) {
                return true;
            } else if (TextUtils.equals(adKey, "interstitial_ad") && interstitialAd != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Init.
     */
    public void init(Activity activity, String appId, String appKey, AdPlus.AdPlusInitCallback callback) {
        // Reports success straight away; appId, appKey and the activity are not read, and hasInit
        // is not set.
        callback.onInit();
    }

    /**
     * Load splash ad.
     *
     * @param activity  the activity
     * @param parent    the parent
     * @param shortSize the short size
     * @param timeOutMs the time out ms
     * @param isBottom  the is bottom
     * @param splashUid the splash uid
     * @param listener  the listener
     */
    public void loadSplashAd(final Activity activity, final ViewGroup parent, final int shortSize, final int timeOutMs, final boolean isBottom, final String splashUid, final String adBaseType, final String appId, final String appKey, final AdPlus.AdPlusListener listener) {
        // Sent before the request starts, so the caller hears of the attempt even when the request
        // later fails or errors.
        listener.onAdStarted(adBaseType);

        // The first consumer handles the decoded result event; the second handles an error in the
        // stream, which becomes onAdFailed with code -1 and the throwable's message.
        AdSpecialHttpClient.adSpecial(activity, "splash_ad").observeToEasyObject(AdSpecialSplash.class).subscribe(new Consumer<EasyObjectEvent<AdSpecialSplash>>() {
            @Override
            public void accept(EasyObjectEvent<AdSpecialSplash> adSpecialSplashEasyObjectEvent) throws Throwable {
                // A result that arrives after the activity is destroyed is dropped with no further
                // callback, so the listener sees onAdStarted and nothing after it, and no view is
                // added to a dead activity.
                if(ActivityUtils.isDestroyed(activity)) return;
                // Success needs both code 0 and a non-null data object; any other event fails with
                // the event's own message.
                if(adSpecialSplashEasyObjectEvent.code == 0 && adSpecialSplashEasyObjectEvent.data != null) {
                    splashAd = adSpecialSplashEasyObjectEvent.data;
                    final AdSpecialSplash ad = splashAd;

                    // The wrapper is set before onAdLoaded and before the view is added, so events
                    // from the first display are already forwarded.
                    splashAd.setAdPlusListener(new AdPlus.AdPlusListener() {
                        @Override
                        public void onAdOpened(String adBaseType) {
                            // The open is reported to the server with this ad's id before the
                            // caller is told.
                            AdSpecialHttpClient.adSpecialOnOpened(activity, ad.getSpecialId());
                            listener.onAdOpened(adBaseType);
                        }

                        @Override
                        public void onAdClicked(String adBaseType) {
                            // Parent is emptied first, so a click dismisses the splash before the
                            // caller is notified or any action starts.
                            AdPlusUtils.removeAllViews(parent);
                            AdSpecialHttpClient.adSpecialOnClicked(activity, ad.getSpecialId());
                            listener.onAdClicked(adBaseType);
                            // For type "action" the action runs only when checkActionCanJumpApp
                            // accepts it, though the click has already been reported and
                            // forwarded; other types always reach startAction.
                            if(TextUtils.equals(ad.getType(), "action") && !EasyTypeAction.checkActionCanJumpApp(activity, ad.getAction())) return;
                            EasyTypeAction.startAction(activity, ad.getSpecialName(), ad.getType(), ad.getAction(), ad.getArgs(), ad.getAppid(), ad.getGhid());
                        }

                        @Override
                        public void onAdClosed(String adBaseType) {
                            AdPlusUtils.removeAllViews(parent);
                            listener.onAdClosed(adBaseType);
                        }
                    });
                    listener.onAdLoaded(adBaseType);

                    // Clears the slot's cache flag, hands the view to the caller, then empties
                    // parent before adding it so only this ad's view remains.
                    if (splashAd != null) { // 立即显示
                        adCachedMap.remove("splash_ad");
                        listener.onRenderSuccess(adBaseType, splashAd.getView(activity));
                        AdPlusUtils.removeAllViews(parent);
                        AdPlusUtils.addChildView(parent, splashAd.getView(activity));
                    } else { // 加入缓存等待需要时立即显示
                        adCachedMap.put("splash_ad", true);
                    }
                } else {
                    listener.onAdFailed(adBaseType, -1, adSpecialSplashEasyObjectEvent.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                listener.onAdFailed(adBaseType, -1, throwable.getMessage());
            }
        });
    }

    /**
     * Load banner ad.
     *
     * @param activity  the activity
     * @param parent    the parent
     * @param width     the width
     * @param height    the height
     * @param adClose   the ad close
     * @param bannerUid the banner uid
     * @param listener  the listener
     */
    public void loadBannerAd(final Activity activity, final ViewGroup parent, final int width, final int height, final int adClose, final String bannerUid, final String adBaseType, final String appId, final String appKey, final AdPlus.AdPlusListener listener) {
        listener.onAdStarted(adBaseType);

        AdSpecialHttpClient.adSpecial(activity, "banner_ad").observeToEasyObject(AdSpecialBanner.class).subscribe(new Consumer<EasyObjectEvent<AdSpecialBanner>>() {
            @Override
            public void accept(EasyObjectEvent<AdSpecialBanner> adSpecialBannerEasyObjectEvent) throws Throwable {
                // As with the splash, a banner result for a destroyed activity is discarded
                // without any callback.
                if(ActivityUtils.isDestroyed(activity)) return;
                if(adSpecialBannerEasyObjectEvent.code == 0 && adSpecialBannerEasyObjectEvent.data != null) {
                    // The new ad replaces any earlier banner in the field; the wrapper below keeps
                    // its own reference, as the field comment explains.
                    bannerAd = adSpecialBannerEasyObjectEvent.data;
                    final AdSpecialBanner ad = bannerAd;

                    bannerAd.setAdPlusListener(new AdPlus.AdPlusListener() {
                        @Override
                        public void onAdOpened(String adBaseType) {
                            AdSpecialHttpClient.adSpecialOnOpened(activity, ad.getSpecialId());
                            listener.onAdOpened(adBaseType);
                        }

                        @Override
                        public void onAdClicked(String adBaseType) {
                            // On click the banner view is taken out of parent before the server
                            // report and the caller's callback.
                            AdPlusUtils.removeAllViews(parent);
                            AdSpecialHttpClient.adSpecialOnClicked(activity, ad.getSpecialId());
                            listener.onAdClicked(adBaseType);
                            // The same action rule as the splash: an "action" type that
                            // checkActionCanJumpApp rejects stops here after the click is
                            // reported.
                            if(TextUtils.equals(ad.getType(), "action") && !EasyTypeAction.checkActionCanJumpApp(activity, ad.getAction())) return;
                            EasyTypeAction.startAction(activity, ad.getSpecialName(), ad.getType(), ad.getAction(), ad.getArgs(), ad.getAppid(), ad.getGhid());
                        }

                        @Override
                        public void onAdClosed(String adBaseType) {
                            AdPlusUtils.removeAllViews(parent);
                            listener.onAdClosed(adBaseType);
                        }
                    });
                    listener.onAdLoaded(adBaseType);

                    // Banners are never kept for later; each successful load clears the flag and
                    // displays at once.
                    adCachedMap.remove("banner_ad");
                    listener.onRenderSuccess(adBaseType, bannerAd.getView(activity));
                    // Parent is emptied before the new view goes in, so a reload replaces the
                    // previous banner rather than stacking on it.
                    AdPlusUtils.removeAllViews(parent);
                    AdPlusUtils.addChildView(parent, bannerAd.getView(activity));
                    // 显示关闭按钮
                    AdPlusUtils.addAdDelViewRight(parent, new AdPlus.AdPlusListener() {
                        @Override
                        public void onAdClosed(String adBaseType) {
                            // Pressing the close button runs the same steps as the ad's own close
                            // callback: empty parent, then forward onAdClosed.
                            AdPlusUtils.removeAllViews(parent);
                            listener.onAdClosed(adBaseType);
                        }
                    });
                } else {
                    listener.onAdFailed(adBaseType, -1, adSpecialBannerEasyObjectEvent.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                listener.onAdFailed(adBaseType, -1, throwable.getMessage());
            }
        });
    }

    /**
     * Load native ad.
     *
     * @param activity  the activity
     * @param parent    the parent
     * @param width     the width
     * @param height    the height
     * @param adClose   the ad close
     * @param nativeUid the native uid
     * @param listener  the listener
     */
    public void loadNativeAd(final Activity activity, final ViewGroup parent, final int width, final int height, final int adClose, final String nativeUid, final String adBaseType, final String appId, final String appKey, final AdPlus.AdPlusListener listener) {
        listener.onAdStarted(adBaseType);

        AdSpecialHttpClient.adSpecial(activity, "native_ad").observeToEasyObject(AdSpecialNative.class).subscribe(new Consumer<EasyObjectEvent<AdSpecialNative>>() {
            @Override
            public void accept(EasyObjectEvent<AdSpecialNative> adSpecialNativeEasyObjectEvent) throws Throwable {
                // A native result for a destroyed activity is discarded the same way, leaving the
                // caller with only onAdStarted.
                if(ActivityUtils.isDestroyed(activity)) return;
                if(adSpecialNativeEasyObjectEvent.code == 0 && adSpecialNativeEasyObjectEvent.data != null) {
                    nativeAd = adSpecialNativeEasyObjectEvent.data;
                    final AdSpecialNative ad = nativeAd;

                    nativeAd.setAdPlusListener(new AdPlus.AdPlusListener() {
                        @Override
                        public void onAdOpened(String adBaseType) {
                            AdSpecialHttpClient.adSpecialOnOpened(activity, ad.getSpecialId());
                            listener.onAdOpened(adBaseType);
                        }

                        @Override
                        public void onAdClicked(String adBaseType) {
                            // Parent is cleared on click, as for banners, before reporting and
                            // forwarding.
                            AdPlusUtils.removeAllViews(parent);
                            AdSpecialHttpClient.adSpecialOnClicked(activity, ad.getSpecialId());
                            listener.onAdClicked(adBaseType);
                            if(TextUtils.equals(ad.getType(), "action") && !EasyTypeAction.checkActionCanJumpApp(activity, ad.getAction())) return;
                            EasyTypeAction.startAction(activity, ad.getSpecialName(), ad.getType(), ad.getAction(), ad.getArgs(), ad.getAppid(), ad.getGhid());
                        }

                        @Override
                        public void onAdClosed(String adBaseType) {
                            AdPlusUtils.removeAllViews(parent);
                            listener.onAdClosed(adBaseType);
                        }
                    });
                    listener.onAdLoaded(adBaseType);

                    // Native ads, like banners, are shown as soon as they load and never flagged
                    // as cached.
                    adCachedMap.remove("native_ad");
                    listener.onRenderSuccess(adBaseType, nativeAd.getView(activity));
                    AdPlusUtils.removeAllViews(parent);
                    AdPlusUtils.addChildView(parent, nativeAd.getView(activity));
                    // 显示关闭按钮
                    AdPlusUtils.addAdDelViewRight(parent, new AdPlus.AdPlusListener() {
                        @Override
                        public void onAdClosed(String adBaseType) {
                            // The close button added after the native view empties parent and
                            // forwards onAdClosed.
                            AdPlusUtils.removeAllViews(parent);
                            listener.onAdClosed(adBaseType);
                        }
                    });
                } else {
                    listener.onAdFailed(adBaseType, -1, adSpecialNativeEasyObjectEvent.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                listener.onAdFailed(adBaseType, -1, throwable.getMessage());
            }
        });
    }

    /**
     * Load interstitial ad.
     *
     * @param activity         the activity
     * @param adCache          是否仅缓存广告
     * @param interstitialUid the interstitial uid
     * @param listener         the listener
     */
    public void loadInterstitialAd(final Activity activity, final boolean adCache, final String interstitialUid, final String adBaseType, final String appId, final String appKey, final AdPlus.AdPlusListener listener) {
        // Reuse path, taken only when a flagged ad is stored and this call wants it shown (adCache
        // false); with adCache true a new ad is fetched even if one is held. Example: a call with
        // adCache true and listener A stores the ad and its flag; a later call with adCache false
        // and listener B lands here, points interstitialListener at B and shows the stored ad, so
        // B gets onRenderSuccess and the open, click and close events but never onAdStarted or
        // onAdLoaded.
        if(isAdCached(activity, "interstitial_ad") && interstitialAd != null && !adCache) {
            // The work hops from the io scheduler to the Android main thread, so the ad is shown
            // there and this method returns before it is shown.
            Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Throwable {
                    // The flag is cleared before showing, so a second show call finds isAdCached
                    // false and fetches a new ad instead of reusing this one.
                    adCachedMap.remove("interstitial_ad");
                    // Redirects the stored ad's callbacks to this call's listener, because the
                    // wrapper installed at load time forwards through this field.
                    interstitialListener = listener;
                    // Interstitials have no view to hand over, so null is passed as the rendered
                    // view.
                    listener.onRenderSuccess(adBaseType, null);
                    interstitialAd.showAd(activity);
                }
            });
            return;
        }

        // Only a fresh fetch reports onAdStarted; the reuse path above skips it.
        listener.onAdStarted(adBaseType);

        AdSpecialHttpClient.adSpecial(activity, "interstitial_ad").observeToEasyObject(AdSpecialInterstitial.class).subscribe(new Consumer<EasyObjectEvent<AdSpecialInterstitial>>() {
            @Override
            public void accept(EasyObjectEvent<AdSpecialInterstitial> adSpecialInterstitialEasyObjectEvent) throws Throwable {
                if(ActivityUtils.isDestroyed(activity)) return;
                if(adSpecialInterstitialEasyObjectEvent.code == 0 && adSpecialInterstitialEasyObjectEvent.data != null) {
                    interstitialAd = adSpecialInterstitialEasyObjectEvent.data;
                    final AdSpecialInterstitial ad = interstitialAd;
                    // Set at load time so the wrapper has a target when the ad is shown at once; a
                    // later load or show call overwrites it, and every interstitial wrapper then
                    // forwards to that newer listener.
                    interstitialListener = listener;

                    interstitialAd.setAdPlusListener(new AdPlus.AdPlusListener() {
                        @Override
                        public void onAdOpened(String adBaseType) {
                            AdSpecialHttpClient.adSpecialOnOpened(activity, ad.getSpecialId());
                            // Reads the field rather than the listener captured here, so the
                            // listener of whichever call showed the ad receives the event.
                            interstitialListener.onAdOpened(adBaseType);
                        }

                        @Override
                        public void onAdClicked(String adBaseType) {
                            // Unlike the view-based slots, nothing is removed on click because
                            // this method has no parent to clear.
                            AdSpecialHttpClient.adSpecialOnClicked(activity, ad.getSpecialId());
                            interstitialListener.onAdClicked(adBaseType);
                            // The same action rule applies: a rejected "action" type ends here
                            // after the click has been reported and forwarded.
                            if(TextUtils.equals(ad.getType(), "action") && !EasyTypeAction.checkActionCanJumpApp(activity, ad.getAction())) return;
                            EasyTypeAction.startAction(activity, ad.getSpecialName(), ad.getType(), ad.getAction(), ad.getArgs(), ad.getAppid(), ad.getGhid());
                        }

                        @Override
                        public void onAdClosed(String adBaseType) {
                            interstitialListener.onAdClosed(adBaseType);
                        }
                    });
                    listener.onAdLoaded(adBaseType);

                    // interstitialAd holds the new ad here, so adCache alone decides: false shows
                    // it now, true sets the flag that lets isAdCached report it for a later call.
                    if (interstitialAd != null && !adCache) {
                        adCachedMap.remove("interstitial_ad");
                        listener.onRenderSuccess(adBaseType, null);
                        interstitialAd.showAd(activity);
                    } else {
                        adCachedMap.put("interstitial_ad", true);
                    }
                } else {
                    // A non-zero code or missing data fails with the server's message; any earlier
                    // stored interstitial and its flag are left untouched.
                    listener.onAdFailed(adBaseType, -1, adSpecialInterstitialEasyObjectEvent.message);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {
                listener.onAdFailed(adBaseType, -1, throwable.getMessage());
            }
        });
    }

    /**
     * Load interstitialFull ad.
     *
     * @param activity         the activity
     * @param adCache          是否仅缓存广告
     * @param interstitialFullUid the interstitialFull uid
     * @param listener         the listener
     */
    public void loadInterstitialFullAd(final Activity activity, final boolean adCache, final String interstitialFullUid, final String adBaseType, final String appId, final String appKey, final AdPlus.AdPlusListener listener) {
        // This slot is switched off for this source: the caller gets onAdStarted and then
        // onAdFailed synchronously, with no request made and adCache ignored.
        listener.onAdStarted(adBaseType);
        listener.onAdFailed(adBaseType, -1, "interstitialFullAd ad is disable");
    }

    /**
     * Load reward ad.
     *
     * @param activity  the activity
     * @param rewardUid the reward uid
     * @param volume    the volume
     * @param adCache   是否仅缓存广告
     * @param listener  the listener
     */
    public void loadRewardAd(final Activity activity, final String rewardUid, final float volume, final boolean adCache, final String appId, final String adBaseType, final String appKey, final String ext, final AdPlus.AdPlusListener listener) {
        // Reward ads are likewise refused at once, with onAdStarted followed by onAdFailed and no
        // request sent.
        listener.onAdStarted(adBaseType);
        listener.onAdFailed(adBaseType, -1, "rewardAd ad is disable");
    }
}
