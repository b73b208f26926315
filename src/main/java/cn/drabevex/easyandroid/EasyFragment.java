package cn.drabevex.easyandroid;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.drabevex.android.R;

/**
 * Base fragment: {@link #onInitData()} runs once, on the first onResume, which sets {@link #hasInit}.
 */
public class EasyFragment extends Fragment {

    public FragmentActivity activity;
    public View view;
    public boolean hasInit;

    /**
     * Stores a string argument and returns this fragment for chaining.
     */
    public EasyFragment put(String key, String value) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            setArguments(arguments);
        }
        arguments.putString(key, value);
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hasInit) {
            hasInit = true;
            onInitData();
        }
    }

    public void onInitData() {
    }

    /**
     * Gives the view the theme colour as its background.
     */
    public void setThemeColor(int id) {
        view.findViewById(id).setBackgroundColor(getResources().getColor(R.color.titlebar_background, null));
    }
}
