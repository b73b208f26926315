/*
 * Runs the app's main screen: a view pager tied to a bottom navigation bar that is hidden and
 * holds a single entry, and whose adapter returns a new QrHomeFragment for any position. The pager
 * is looked up in onInitData, so setCurItem needs that to have run first. Activity results go to
 * the pager only once it exists.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.ui.EasyMainActivity;
import cn.drabevex.easyandroid.view.bottomnavbar.BottomNavBar;
import cn.drabevex.easyandroid.view.viewpager.EasyViewPager;
import cn.drabevex.easyandroid.view.viewpager.EasyViewPagerFragmentAdapter;

public class MainActivity extends EasyMainActivity {

    private EasyViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, on a flag the EasyMainActivity base class declares.
        this.showExitDialog = true;
    }

    @Override
    public void onInitData() {
        super.onInitData();

        mViewPager = ViewFindUtils.findView(view, R.id.main_viewpager);
        BottomNavBar mNavBar = ViewFindUtils.findView(view, R.id.main_bottomnavbar);


        // The bar stays wired to the pager but is never shown, so paging is driven only through
        // setCurItem.
        mNavBar.setVisibility(View.GONE);

        // Exactly one nav entry is added, so the pager holds one page.
        mNavBar.addBottomNav(mNavBar.newBottomNav());

        mNavBar.setViewPager(mViewPager, new EasyViewPagerFragmentAdapter<BottomNavBar.BottomNav>(getSupportFragmentManager()) {
            @Override
            public Fragment getFragment(int position) {
                return new QrHomeFragment();
            }
        });

    }

    public void setCurItem(int position){
        mViewPager.setCurrentItem(position,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mViewPager is only assigned in onInitData, so a result that arrives before then is not
        // forwarded.
        if(mViewPager != null){
            mViewPager.onActivityResult(activity,requestCode,resultCode,data);
        }
    }

    /**
     * Returns false for every result; delivery to the pager goes through the onActivityResult
     * override above.
     */
    @Override
    public boolean isActivityResultToFragment() {
        return false;
    }
}
