/*
 * Stand-in for the user centre (sign-in) page. The sign-in service is not rebuilt: this page only
 * shows the signed-out state.
 */
package cn.drabevex.android.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.drabevex.android.R;

public class UserMineFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(R.string.user_signed_out);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 96, 0, 96);
        return text;
    }
}
