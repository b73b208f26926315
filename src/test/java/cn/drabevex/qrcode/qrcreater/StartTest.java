/*
 * Robolectric tests of app start and the home screen. home() opens SplashActivity with the
 * package's launcher intent, requires the splash to finish, and opens the MainActivity it started.
 * The other screen test classes use home() as their common starting point. The tests here check
 * the home texts and the confirm-before-leaving dialog on back.
 */
package cn.drabevex.qrcode.qrcreater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.drabevex.qrcode.qrcreater.ui.MainActivity;
import cn.drabevex.qrcode.qrcreater.ui.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static MainActivity home() {
        // The intent comes from the package manager, so the app's manifest must define a launcher
        // entry for this package.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("cn.drabevex.qrcode.qrcreater");
        SplashActivity splash = Robo.open(SplashActivity.class, launch);
        // The splash is expected to be finishing right after setup, with no looper time advanced.
        assertTrue(splash.isFinishing());
        return Robo.next(splash, MainActivity.class);
    }

    @Test
    public void launcherIntentOpensHomeWithTilesAndButtons() {
        MainActivity main = home();
        // Selecting page 0 and idling puts the home page in place before its texts are read.
        main.setCurItem(0);
        Robo.idle();
        assertEquals("QR Code Maker", ((TextView) ((android.view.ViewGroup) main.findViewById(R.id.titlebar)).getChildAt(1)).getText().toString());
        assertEquals("Wi-Fi", Robo.text(main, R.id.qrcode_type_qr_wifi));
        assertEquals("Video", Robo.text(main, R.id.qrcode_type_qr_video));
        assertEquals("History", Robo.text(main, R.id.qr_home_history));
        assertEquals("Barcode", Robo.text(main, R.id.qr_home_barcode));
        assertEquals(View.GONE, main.findViewById(cn.drabevex.android.R.id.main_bottomnavbar).getVisibility());
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = home();
        main.onBackPressed();
        Robo.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel on the dialog keeps home open. Each back press makes a new dialog, so the second
        // half fetches the latest dialog again before pressing OK.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Robo.idle();
        assertFalse(main.isFinishing());

        main.onBackPressed();
        Robo.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robo.idle();
        assertTrue(main.isFinishing());
    }
}
