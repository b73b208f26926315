package cn.drabevex.adplus;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlusUtils {

    public static void removeAllViews(ViewGroup parent) {
        if (parent != null) {
            parent.removeAllViews();
        }
    }

    /**
     * Adds the view to the parent, taking it out of any parent it is in.
     */
    public static void addChildView(ViewGroup parent, View child) {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        parent.addView(child);
    }

    /**
     * A close mark at the parent's top right; a tap calls onAdClosed.
     */
    public static void addAdDelViewRight(ViewGroup parent, final AdPlus.AdPlusListener listener) {
        TextView close = new TextView(parent.getContext());
        close.setText("\u2715");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(0x99000000);
        close.setPadding(16, 8, 16, 8);
        close.setContentDescription("Close");
        close.setOnClickListener(v -> listener.onAdClosed(null));
        parent.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
