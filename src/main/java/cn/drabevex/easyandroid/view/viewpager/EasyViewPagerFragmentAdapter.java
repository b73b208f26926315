/*
 * Fragment pager adapter whose page count is the size of items and whose fragments come from
 * getFragment. Each fragment that instantiateItem returns is stored by position so EasyViewPager
 * can reach it later.
 */
package cn.drabevex.easyandroid.view.viewpager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per item; {@link #getFragment(int)} makes each page's fragment.
 */
public abstract class EasyViewPagerFragmentAdapter<T> extends FragmentPagerAdapter {

    public final List<T> items = new ArrayList<>();
    final SparseArray<Fragment> fragments = new SparseArray<>();

    public EasyViewPagerFragmentAdapter(FragmentManager fragmentManager) {
        // Only the current page's fragment is resumed; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract Fragment getFragment(int position);

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may hand back a fragment the fragment manager already holds instead of
        // calling getItem, so recording here covers both new and restored fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
