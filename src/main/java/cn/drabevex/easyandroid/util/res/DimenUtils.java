/*
 * Converts dp to pixels by screen density, rounded: 52 dp at density 1.5 gives 78.
 */
package cn.drabevex.easyandroid.util.res;

import android.content.Context;

public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
