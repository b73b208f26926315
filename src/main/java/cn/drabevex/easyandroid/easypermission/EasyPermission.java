/*
 * Checks a set of runtime permissions, optionally explains them in an alert, then asks the system
 * through a headless RequestFragment added to the activity. start must follow permissions() and
 * the alert setters, because the fragment reads the list and texts from this object. The answer
 * reaches PermissionCallback, and a permission the system will no longer ask for can trigger a
 * second alert.
 */
package cn.drabevex.easyandroid.easypermission;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;

/**
 * Asks the system for runtime permissions, explaining first with the given text, and reports the
 * answer to a {@link PermissionCallback}.
 */
public class EasyPermission {

    /**
     * Every request uses this code, and it is what the callback receives.
     */
    public static final int REQUEST_CODE = 1001;

    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, String[] permissions);

        void onPermissionDenied(int requestCode, String[] permissions);
    }

    private final FragmentActivity activity;
    /**
     * Stays empty if permissions() is never called; hasPermissions then returns true and start
     * reports granted at once.
     */
    private String[] permissions = new String[0];
    private boolean askAlertShowOnce;
    private int askAlertContent;
    private int neverAskAlertContent;

    private EasyPermission(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Stops at the first permission not granted; an empty list gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static EasyPermission with(FragmentActivity activity) {
        return new EasyPermission(activity);
    }

    public EasyPermission permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * When true, the explanation before asking is shown the first time only.
     */
    public EasyPermission askAlertShowOnce(boolean askAlertShowOnce) {
        this.askAlertShowOnce = askAlertShowOnce;
        return this;
    }

    public EasyPermission askAlertContent(int askAlertContent) {
        this.askAlertContent = askAlertContent;
        return this;
    }

    /**
     * The text shown when the system will no longer ask ("don't ask again" was chosen).
     */
    public EasyPermission neverAskAlertContent(int neverAskAlertContent) {
        this.neverAskAlertContent = neverAskAlertContent;
        return this;
    }

    public void start(PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onPermissionGranted(REQUEST_CODE, permissions);
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences("easypermission", Context.MODE_PRIVATE);
        // The key depends on order: "A,B" and "B,A" are tracked apart.
        String key = TextUtils.join(",", permissions);
        // && binds tighter than ||: ask at once when no explanation text is set, or when it is
        // shown only once and has been shown before.
        if (askAlertContent == 0 || askAlertShowOnce && preferences.getBoolean(key, false)) {
            request(callback);
            return;
        }
        // The flag is saved before the alert appears; closing the alert without OK calls neither
        // callback.
        preferences.edit().putBoolean(key, true).apply();
        EasyAlertDialogFragment.newInstance().title(R.string.dialog_notice).content(askAlertContent)
                .positiveButton(R.string.dialog_ok, (dialogFragment, which) -> request(callback)).show(activity);
    }

    private void request(PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        fragment.permission = this;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that makes the system request and receives its answer.
     */
    public static class RequestFragment extends Fragment {
        /**
         * Plain fields, not arguments, so a fragment recreated by the system has them null.
         */
        EasyPermission permission;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated fragment has no request to serve and removes itself.
            if (permission == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Requesting through the fragment routes the answer to its own
            // onRequestPermissionsResult.
            requestPermissions(permission.permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Removed first, so it is gone whichever way the answer goes.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Grant is judged by checking the configured list again, not by reading grantResults.
            if (hasPermissions(requireContext(), permission.permissions)) {
                callback.onPermissionGranted(requestCode, permissions);
                return;
            }
            boolean neverAsk = false;
            for (String p : permissions) {
                // After a denial, a false rationale means the system will not ask again, so one
                // such permission is enough.
                neverAsk |= !shouldShowRequestPermissionRationale(p);
            }
            if (neverAsk && permission.neverAskAlertContent != 0) {
                // Shown on the stored activity because this fragment is being removed.
                EasyAlertDialogFragment.newInstance().title(R.string.dialog_notice).content(permission.neverAskAlertContent)
                        .positiveButton(R.string.dialog_know, null).show(permission.activity);
            }
            // Called straight away, without waiting for the alert to be closed.
            callback.onPermissionDenied(requestCode, permissions);
        }
    }
}
