package cn.drabevex.adplus.special;

/**
 * A splash ad of the app's own source: a tap also closes it.
 */
public class AdSpecialSplash extends AdSpecial {

    @Override
    protected void onClick() {
        super.onClick();
        adPlusListener.onAdClosed(AD_BASE_TYPE);
    }
}
