/*
 * Lays out a horizontal bar with a 72 dp left slot, a weighted centre title and a 72 dp right
 * slot, all built in code by the constructor. Actions fill a slot through setAction, which chooses
 * an image or a text view from the action's drawable and from whether a string resource shares
 * that drawable's name. Setting an action again replaces whatever that slot held, and the created
 * view is returned so callers can adjust it.
 */
package cn.drabevex.easyandroid.view.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.util.res.DimenUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;

/**
 * Title bar in the theme colour: a left action, the title, and a right action.
 */
public class TitleBar extends LinearLayout {

    /**
     * An action shows its drawable, or its text when it has no drawable; a drawable with a string
     * of the same name shows that word on it.
     */
    public interface Action {
        /**
         * A value of 0 means there is no drawable, which makes setAction show getText instead.
         */
        int getDrawable();

        String getText();

        void performAction(View view);
    }

    public abstract static class AbstractAction implements Action {
        private final int drawable;

        public AbstractAction(int drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getDrawable() {
            return drawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * Closes the activity.
     */
    public static class BackAction extends AbstractAction {
        private final Activity activity;

        public BackAction(Activity activity) {
            // With drawable 0 setAction takes the text path and shows the back string from
            // getText.
            super(0);
            this.activity = activity;
        }

        @Override
        public String getText() {
            return activity.getString(R.string.titlebar_back);
        }

        @Override
        public void performAction(View view) {
            activity.finish();
        }
    }

    private final FrameLayout leftLayout;
    private final TextView titleView;
    private final FrameLayout rightLayout;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(DimenUtils.dp2px(context, 52));
        setBackgroundResource(R.color.titlebar_background);
        leftLayout = new FrameLayout(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        rightLayout = new FrameLayout(context);
        // The two side slots get equal fixed widths, so the title, which takes the remaining
        // width, stays centred between them.
        addView(leftLayout, new LayoutParams(DimenUtils.dp2px(context, 72), LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightLayout, new LayoutParams(DimenUtils.dp2px(context, 72), LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public View setLeftAction(Action action) {
        return setAction(leftLayout, action);
    }

    public View setRightAction(Action action) {
        return setAction(rightLayout, action);
    }

    private View setAction(FrameLayout layout, Action action) {
        View view;
        // For a drawable id, its resource entry name is looked up as a string name; a drawable
        // named share with a string also named share yields that string's id, otherwise 0.
        int word = action.getDrawable() == 0 ? 0 : ResourceUtils.getStringId(getContext(), getResources().getResourceEntryName(action.getDrawable()));
        // Only a drawable that has no same-named string becomes an image; every other case,
        // including no drawable at all, becomes a text view.
        if (action.getDrawable() != 0 && word == 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setText(word == 0 ? action.getText() : getContext().getString(word));
            // With drawable 0 this clears the background; otherwise the drawable sits behind the
            // word.
            text.setBackgroundResource(action.getDrawable());
            text.setGravity(Gravity.CENTER);
            text.setTextColor(Color.WHITE);
            int padding = DimenUtils.dp2px(getContext(), 12);
            text.setPadding(padding, padding, padding, padding);
            view = text;
        }
        // The click hands the tapped view to the action.
        view.setOnClickListener(action::performAction);
        // Images get a fixed 40 dp square; text views wrap their content.
        int size = view instanceof ImageView ? DimenUtils.dp2px(getContext(), 40) : LayoutParams.WRAP_CONTENT;
        // Clearing the slot first keeps exactly one action per side.
        layout.removeAllViews();
        layout.addView(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return view;
    }
}
