/*
 * Builds a horizontal bar of equally wide, centred text entries and ties them to a ViewPager.
 * Entries must be added with addBottomNav before setViewPager: setViewPager copies the entries
 * present at that moment into the adapter's items, which set the page count, and gives each of
 * them a click handler for its index. An entry added later gets neither a page nor a click.
 */
package cn.drabevex.easyandroid.view.bottomnavbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import cn.drabevex.easyandroid.view.viewpager.EasyViewPagerFragmentAdapter;

/**
 * A row of navigation entries, one pager page each; tapping an entry shows its page.
 */
public class BottomNavBar extends LinearLayout {

    public static class BottomNav extends TextView {
        public BottomNav(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
        }
    }

    private final List<BottomNav> navs = new ArrayList<>();

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNav newBottomNav() {
        return new BottomNav(getContext());
    }

    public void addBottomNav(BottomNav nav) {
        navs.add(nav);
        // Width 0 with weight 1 splits the row evenly among all entries.
        addView(nav, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setViewPager(ViewPager viewPager, EasyViewPagerFragmentAdapter<BottomNav> adapter) {
        adapter.items.addAll(navs);
        viewPager.setAdapter(adapter);
        for (int i = 0; i < navs.size(); i++) {
            final int position = i;
            // The second argument false jumps straight to the page without a scroll animation.
            navs.get(i).setOnClickListener(v -> viewPager.setCurrentItem(position, false));
        }
    }
}
