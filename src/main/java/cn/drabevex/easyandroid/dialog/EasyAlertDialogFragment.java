/*
 * Builds an alert from values stored by chained setters, then shows it under the activity's
 * support fragment manager. onCreateDialog reads those values when the dialog is made, so they
 * must be set before show. A value of 0 means the title or button is left out.
 */
package cn.drabevex.easyandroid.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A plain alert: title, content and up to two buttons; each button closes it after its listener.
 */
public class EasyAlertDialogFragment extends DialogFragment {

    /**
     * which is the DialogInterface button constant of the clicked button.
     */
    public interface OnClickListener {
        void onClick(EasyAlertDialogFragment dialogFragment, int which);
    }

    /**
     * String resource ids; 0 means not set.
     */
    private int title;
    private CharSequence content;
    private int contentId;
    private int positiveText;
    private int negativeText;
    private OnClickListener positiveListener;
    private OnClickListener negativeListener;

    public static EasyAlertDialogFragment newInstance() {
        return new EasyAlertDialogFragment();
    }

    public EasyAlertDialogFragment title(int title) {
        this.title = title;
        return this;
    }

    public EasyAlertDialogFragment content(int content) {
        this.contentId = content;
        return this;
    }

    public EasyAlertDialogFragment content(String content) {
        this.content = content;
        return this;
    }

    public EasyAlertDialogFragment positiveButton(int text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public EasyAlertDialogFragment negativeButton(int text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public void show(FragmentActivity activity) {
        // The simple class name is the tag, so every alert of this class shares one tag.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setMessage(contentId != 0 ? getString(contentId) : content);
        if (title != 0) {
            builder.setTitle(title);
        }
        if (positiveText != 0) {
            // AlertDialog dismisses itself after this handler runs, so a listener need not close
            // it.
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                if (positiveListener != null) positiveListener.onClick(this, which);
            });
        }
        if (negativeText != 0) {
            // A button added with a null listener still shows, and clicking it only closes the
            // dialog.
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (negativeListener != null) negativeListener.onClick(this, which);
            });
        }
        return builder.create();
    }
}
