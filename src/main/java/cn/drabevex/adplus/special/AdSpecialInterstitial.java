package cn.drabevex.adplus.special;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.android.R;

/**
 * An interstitial ad of the app's own source, shown in a dialog: a tap reports the click and
 * closes it.
 */
public class AdSpecialInterstitial extends AdSpecial {

    private transient AlertDialog dialog;

    public void showAd(Activity activity) {
        View view = getView(activity);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog = new AlertDialog.Builder(activity).setView(view).setNegativeButton(R.string.dialog_cancel, null)
                .setOnDismissListener(d -> adPlusListener.onAdClosed(AD_BASE_TYPE)).create();
        dialog.show();
    }

    @Override
    protected void onClick() {
        super.onClick();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
