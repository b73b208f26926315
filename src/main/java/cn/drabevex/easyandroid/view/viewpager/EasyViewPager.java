/*
 * A ViewPager that forwards activity results to the fragment on the current page, found through
 * the fragments its EasyViewPagerFragmentAdapter has recorded.
 */
package cn.drabevex.easyandroid.view.viewpager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.drabevex.easyandroid.util.system.ActivityUtils;

public class EasyViewPager extends ViewPager {

    public EasyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands an activity result to the current page's fragment.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (ActivityUtils.isDestroyed(activity) || !(getAdapter() instanceof EasyViewPagerFragmentAdapter)) {
            return;
        }
        // The adapter holds a fragment only after instantiateItem has run for that position, so
        // get may return null, which the check below skips.
        Fragment fragment = ((EasyViewPagerFragmentAdapter<?>) getAdapter()).fragments.get(getCurrentItem());
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
