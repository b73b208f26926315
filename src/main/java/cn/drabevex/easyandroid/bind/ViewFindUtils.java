/*
 * Finds views under a root by id with a generic cast, and sets a property on the found view in a
 * single call. Each setter goes through findView.
 */
package cn.drabevex.easyandroid.bind;

import android.view.View;
import android.widget.TextView;

/**
 * Looks up views under a root by id and sets them up.
 */
public class ViewFindUtils {

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException where the
     * result is used.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        // Returns null for an id absent under view, and every setter below then throws
        // NullPointerException.
        return (T) view.findViewById(id);
    }

    public static <T extends View> T getView(View view, int id) {
        return findView(view, id);
    }

    public static void setBackgroundColor(View view, int id, int color) {
        findView(view, id).setBackgroundColor(color);
    }

    public static void setOnClickListener(View view, int id, View.OnClickListener listener) {
        findView(view, id).setOnClickListener(listener);
    }

    public static void setVisible(View view, int id, boolean visible) {
        // False uses GONE, which also frees the view's space, not INVISIBLE.
        findView(view, id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void append(View view, int id, String text) {
        ((TextView) findView(view, id)).append(text);
    }
}
