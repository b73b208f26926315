/*
 * Reads type, content, foreground and background colour from the launching intent, with "" for any
 * that is missing. It finishes at once when type is empty, and otherwise shows a QrCreateFragment
 * inside the blank layout, carrying all four values as its arguments.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.os.Bundle;
import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.util.BundleUtils;

public class QrCreateActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = BundleUtils.getExtra(getIntent(), "type", "");
        String content = BundleUtils.getExtra(getIntent(), "content", "");
        String forColor = BundleUtils.getExtra(getIntent(), "forColor", "");
        String bgColor = BundleUtils.getExtra(getIntent(), "bgColor", "");

        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }

        setContentView(R.layout.blank_activity);
        // commitNowAllowingStateLoss runs the transaction at once, so the fragment is attached
        // before onCreate returns. With no back stack entry, pressing back leaves the activity
        // instead of popping the fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.blank_activity, new QrCreateFragment().put("type", type).put("content", content).put("forColor",forColor).put("bgColor",bgColor))
                .disallowAddToBackStack()
                .commitNowAllowingStateLoss();
    }

}
