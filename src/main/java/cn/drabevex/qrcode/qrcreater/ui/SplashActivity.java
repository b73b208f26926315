/*
 * Splash screen that names MainActivity as the screen to open next and leaves the version-update
 * and preload-finished hooks empty.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.content.Intent;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;
import cn.drabevex.easyandroid.ui.EasySplashActivity;

public class SplashActivity extends EasySplashActivity {

    /**
     * Empty, so the version codes passed here cause no prompt or action.
     */
    @Override
    public void onVersionUpdate(long versionCode, long minVersionCode) {
    }

    @Override
    public Intent getMainActivityIntent() {
        return new Intent(this, MainActivity.class);
    }

    @Override
    public void onPreloadFinish(EasyListEvent<Preload> easyListEvent) {

    }
}
