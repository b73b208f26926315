/*
 * Screen with a back-only title bar that hosts a UserMineFragment in its user_fragment container.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.os.Bundle;

import cn.drabevex.android.user.UserMineFragment;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.qrcode.qrcreater.R;

public class UserActivity extends EasyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity);
        TitleBar titleBar = ViewFindUtils.findView(this.view, R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        // replace swaps out any fragment already in the container. commitNow requires
        // disallowAddToBackStack, and it attaches the fragment synchronously before onCreate
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.user_fragment, new UserMineFragment()).disallowAddToBackStack().commitNowAllowingStateLoss();
    }
}
