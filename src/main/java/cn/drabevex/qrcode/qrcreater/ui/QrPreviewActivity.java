/*
 * Hosts QrPreviewFragment for one QR entry, forwarding the six string extras the history list
 * sends: type, content, forColor, bgColor, width and height. It finishes without showing anything
 * when type or content is missing or empty.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.os.Bundle;
import android.text.TextUtils;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.util.BundleUtils;

public class QrPreviewActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String type = BundleUtils.getExtra(getIntent(), "type", "");
        final String content = BundleUtils.getExtra(getIntent(), "content", "");
        final String forColor = BundleUtils.getExtra(getIntent(), "forColor", "");
        final String bgColor = BundleUtils.getExtra(getIntent(), "bgColor", "");
        final String width = BundleUtils.getExtra(getIntent(), "width", "");
        final String height = BundleUtils.getExtra(getIntent(), "height", "");
        // Color and size extras may arrive as empty strings; only type and content are required.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        setContentView(R.layout.blank_activity);
        // commitNowAllowingStateLoss applies the replace synchronously and adds no back-stack
        // entry, so pressing back leaves the activity instead of removing the fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.blank_activity, new QrPreviewFragment()
                .put("type", type).put("content", content).put("forColor", forColor).put("bgColor", bgColor).put("width", width).put("height", height)
        ).disallowAddToBackStack().commitNowAllowingStateLoss();
    }
}
