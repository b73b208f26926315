/*
 * Shows the preset colours as tappable swatches in a four-column grid inside an alert. A tap
 * stores the chosen value in selected and dims every other swatch. The positive button reports
 * selected as a "#AARRGGBB" string and as an int.
 */
package cn.drabevex.easyandroid.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.drabevex.easyandroid.util.res.DimenUtils;

/**
 * A dialog of preset colour swatches (each tagged "#AARRGGBB"); OK hands the chosen one on.
 */
public class EasyColorPickDialogFragment extends DialogFragment {

    public interface OnColorSelectListener {
        void onColorSelected(EasyColorPickDialogFragment dialogFragment, String color, int colorValue);
    }

    /**
     * Eight colours in four columns make two rows of swatches.
     */
    private static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFF43A047, 0xFF1E88E5,
            0xFFFB8C00, 0xFF8E24AA, 0xFF757575};

    /**
     * The first colour is preselected, so OK without a tap reports it.
     */
    private int selected = COLORS[0];
    private int positiveText;
    private int negativeText;
    private OnColorSelectListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public static EasyColorPickDialogFragment newInstance() {
        return new EasyColorPickDialogFragment();
    }

    public EasyColorPickDialogFragment positiveButton(int text, OnColorSelectListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public EasyColorPickDialogFragment negativeButton(int text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(requireActivity());
        grid.setColumnCount(4);
        int size = DimenUtils.dp2px(requireActivity(), 48);
        int margin = DimenUtils.dp2px(requireActivity(), 6);
        for (int color : COLORS) {
            View swatch = new View(requireActivity());
            swatch.setBackgroundColor(color);
            // %08X prints the int as unsigned hex, so 0xFFE53935 becomes "#FFE53935".
            swatch.setTag(String.format("#%08X", color));
            // Full opacity marks the selected swatch, and 0.4 dims the others.
            swatch.setAlpha(color == selected ? 1f : 0.4f);
            swatch.setOnClickListener(v -> {
                // color is the loop value captured by this lambda, so each swatch sets its own
                // colour.
                selected = color;
                for (int i = 0; i < grid.getChildCount(); i++) {
                    // Compares each child with the tapped view by identity, lighting it and
                    // dimming the rest.
                    grid.getChildAt(i).setAlpha(grid.getChildAt(i) == v ? 1f : 0.4f);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, params);
        }
        return new AlertDialog.Builder(requireActivity()).setView(grid)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (positiveListener != null) {
                        // The same value goes out in both forms, for example "#FF43A047" and
                        // 0xFF43A047.
                        positiveListener.onColorSelected(this, String.format("#%08X", selected), selected);
                    }
                })
                .setNegativeButton(negativeText, negativeListener).create();
    }
}
