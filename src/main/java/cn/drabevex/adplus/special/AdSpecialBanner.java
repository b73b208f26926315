package cn.drabevex.adplus.special;

/**
 * A banner ad of the app's own source.
 */
public class AdSpecialBanner extends AdSpecial {
}
