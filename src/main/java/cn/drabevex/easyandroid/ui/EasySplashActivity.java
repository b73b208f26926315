package cn.drabevex.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;

import cn.drabevex.android.preload.Preload;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.eventbus.bean.EasyListEvent;

/**
 * Entry screen: starts {@link #getMainActivityIntent()} and finishes. No version or preload server
 * is asked, so the two callbacks are not called.
 */
public abstract class EasySplashActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(getMainActivityIntent());
        finish();
    }

    public abstract void onVersionUpdate(long versionCode, long minVersionCode);

    public abstract Intent getMainActivityIntent();

    public abstract void onPreloadFinish(EasyListEvent<Preload> easyListEvent);
}
