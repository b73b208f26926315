/*
 * Swipe-to-refresh container whose pull-down gesture can be switched on or off.
 */
package cn.drabevex.easyandroid.view.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshLayout extends SwipeRefreshLayout {

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether pulling down starts a refresh.
     */
    public void setRefreshEnabled(boolean enabled) {
        // A disabled layout ignores the pull-down gesture.
        setEnabled(enabled);
    }
}
