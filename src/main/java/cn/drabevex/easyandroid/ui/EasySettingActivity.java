/*
 * Sets up the title bar and the push switch, which loads from and saves to the easy_setting
 * preferences. A string resource decides whether the switch row shows.
 */
package cn.drabevex.easyandroid.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

/**
 * Settings: the push-notification switch, kept in preferences. Its row shows when the string
 * setting_push_switch_layout_visible is "true".
 */
public class EasySettingActivity extends EasyActivity {

    /**
     * Preference key under the easy_setting file.
     */
    public static final String PUSH_SWITCH = "push_switch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_setting_activity);
        TitleBar titleBar = ViewFindUtils.findView(view, R.id.titlebar);
        titleBar.setTitle(R.string.setting_title);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));

        // Only the exact text "true" shows the row; anything else hides it.
        ViewFindUtils.setVisible(view, R.id.setting_push_switch_layout, "true".equals(getString(R.string.setting_push_switch_layout_visible)));
        final SharedPreferences preferences = getSharedPreferences("easy_setting", MODE_PRIVATE);
        Switch pushSwitch = ViewFindUtils.findView(view, R.id.setting_push_switch);
        // On after a first install, when the key has never been stored.
        pushSwitch.setChecked(preferences.getBoolean(PUSH_SWITCH, true));
        // Each toggle is saved with apply, which writes asynchronously.
        pushSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> preferences.edit().putBoolean(PUSH_SWITCH, isChecked).apply());
    }
}
