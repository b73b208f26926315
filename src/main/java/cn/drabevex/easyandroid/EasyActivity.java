package cn.drabevex.easyandroid;

import android.view.ViewGroup;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Base activity: {@link #activity} is this screen and {@link #view} the root of its content.
 */
public class EasyActivity extends FragmentActivity {

    public FragmentActivity activity = this;
    public View view;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }
}
