/*
 * Sets the main layout and then calls the onInitData hook for subclasses. It can pass activity
 * results on to fragments and can confirm before Back leaves.
 */
package cn.drabevex.easyandroid.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;

/**
 * Main screen: a view pager (main_viewpager) above a bottom navigation bar (main_bottomnavbar).
 */
public class EasyMainActivity extends EasyActivity {

    /**
     * When true, Back asks before leaving.
     */
    public boolean showExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_main_activity);
        // Runs after setContentView, so view and its children can already be found.
        onInitData();
    }

    public void onInitData() {
    }

    /**
     * Whether activity results are handed to the fragments.
     */
    public boolean isActivityResultToFragment() {
        // Subclasses return false to stop results being passed to fragments.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isActivityResultToFragment()) {
            // Every fragment held directly by the support manager gets each result, whatever
            // request it came from.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // False by default, so Back leaves at once unless a subclass sets it.
        if (!showExitDialog) {
            super.onBackPressed();
            return;
        }
        // Only OK finishes; Cancel closes the alert and keeps the screen.
        EasyAlertDialogFragment.newInstance().title(R.string.dialog_notice).content(R.string.easy_exit_content)
                .positiveButton(R.string.dialog_ok, (dialogFragment, which) -> finish())
                .negativeButton(R.string.dialog_cancel, null).show(this);
    }
}
