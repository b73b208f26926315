package cn.drabevex.adplus.special;

/**
 * A native ad of the app's own source.
 */
public class AdSpecialNative extends AdSpecial {
}
