/*
 * Switches a frame between its own children and a full-size text view, made on first use, that
 * shows an empty message with a tap handler.
 */
package cn.drabevex.easyandroid.view.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows its content, or in its place an empty text that can be tapped.
 */
public class LoadingLayout extends FrameLayout {

    private TextView emptyView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showEmpty(String text, View.OnClickListener retryClick) {
        // The text view is made once and reused, so repeated calls only change its text and
        // handler.
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setGravity(Gravity.CENTER);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        emptyView.setText(text);
        emptyView.setOnClickListener(retryClick);
        show(true);
    }

    public void showContent() {
        show(false);
    }

    private void show(boolean empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A child is visible only when it is on the requested side: the empty text when empty
            // is true, every other child when it is false.
            child.setVisibility((child == emptyView) == empty ? VISIBLE : GONE);
        }
    }
}
