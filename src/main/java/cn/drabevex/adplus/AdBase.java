package cn.drabevex.adplus;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad source. adCachedMap flags the slots whose ad is loaded and kept for later showing.
 */
public abstract class AdBase {

    public final Map<String, Boolean> adCachedMap = new HashMap<>();

    public abstract String adBaseType();

    public abstract void destroy();
}
