package cn.drabevex.android.preload;

/**
 * One preloaded item, as named by EasySplashActivity.onPreloadFinish.
 */
public class Preload {
}
