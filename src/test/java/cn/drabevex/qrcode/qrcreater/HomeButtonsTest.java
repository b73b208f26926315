/*
 * Robolectric tests of three home-screen buttons. Each test starts from StartTest.home(), taps a
 * button and follows the intent it launches through Robo.next or the shadow activity. The tests
 * cover the signed-out user page and its back control, the push switch on the settings page
 * keeping its state across a fresh launch, and the barcode button choosing between a store link
 * and an installed app's launcher.
 */
package cn.drabevex.qrcode.qrcreater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.drabevex.easyandroid.ui.EasySettingActivity;
import cn.drabevex.qrcode.qrcreater.ui.MainActivity;
import cn.drabevex.qrcode.qrcreater.ui.UserActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeButtonsTest {

    @Test
    public void mineOpensSignedOutUserCentreWithBack() {
        MainActivity main = StartTest.home();
        Robo.click(main, R.id.qr_home_mine);
        UserActivity user = Robo.next(main, UserActivity.class);
        // The signed-out text is read as the first child of user_fragment, so the casts depend on
        // that layout shape.
        assertEquals("Not signed in", ((TextView) ((ViewGroup) user.findViewById(R.id.user_fragment)).getChildAt(0)).getText().toString());
        ((ViewGroup) ((ViewGroup) user.findViewById(R.id.titlebar)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(user.isFinishing());
    }

    @Test
    public void settingKeepsThePushSwitchBetweenOpenings() {
        MainActivity main = StartTest.home();
        Robo.click(main, R.id.qr_home_setting);
        EasySettingActivity setting = Robo.next(main, EasySettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(cn.drabevex.android.R.id.setting_push_switch_layout).getVisibility());
        Switch push = setting.findViewById(cn.drabevex.android.R.id.setting_push_switch);
        assertTrue(push.isChecked());
        push.performClick();
        // A second settings activity, opened with an empty intent, has to read the stored state.
        // Its unchecked switch therefore shows that the single click was persisted and not only
        // held in the first view.
        Switch again = Robo.open(EasySettingActivity.class, new Intent()).findViewById(cn.drabevex.android.R.id.setting_push_switch);
        assertFalse(again.isChecked());
    }

    @Test
    public void barcodeOpensTheStorePageOrTheInstalledApp() {
        MainActivity main = StartTest.home();
        Robo.click(main, R.id.qr_home_barcode);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=cn.drabevex.qrcode.barcreater", store.getDataString());

        // Registering the package, a `.Main` activity and a MAIN/LAUNCHER filter in the shadow
        // package manager makes a launcher query for the package resolve to that activity. The
        // second tap then starts the app and not the store.
        PackageInfo info = new PackageInfo();
        info.packageName = "cn.drabevex.qrcode.barcreater";
        shadowOf(main.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(info.packageName, info.packageName + ".Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        Robo.click(main, R.id.qr_home_barcode);
        Intent app = shadowOf(main).getNextStartedActivity();
        assertEquals(launcher, app.getComponent());
        // The app launch must also carry FLAG_ACTIVITY_CLEAR_TASK, not just the right component.
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
