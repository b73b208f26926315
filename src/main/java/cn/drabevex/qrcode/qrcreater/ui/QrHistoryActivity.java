/*
 * Shows a QrHistoryFragment inside the blank layout. The transaction is committed at once with no
 * back stack entry, and no extras are read from the intent.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.os.Bundle;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;

public class QrHistoryActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blank_activity);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.blank_activity, new QrHistoryFragment())
                .disallowAddToBackStack()
                .commitNowAllowingStateLoss();
    }

}
