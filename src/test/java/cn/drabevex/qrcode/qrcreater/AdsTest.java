/*
 * Robolectric tests of the ad flow against a local HTTP ad server on port 18089 fed from a
 * properties file. They check what the ads put on screen, which callbacks a recording listener
 * receives and which reports the server collects. setUp starts a fresh server for each test, and
 * tearDown stops it and resets the VIP flag, so a test that turns VIP on does not carry it into
 * the next one. serve swaps the server's ads file partway through a test to drive other outcomes.
 */
package cn.drabevex.qrcode.qrcreater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;
import cn.drabevex.adplus.AdBaseSPECIAL;
import cn.drabevex.adplus.AdPlus;
import cn.drabevex.android.user.UserVip;
import cn.drabevex.qrcode.qrcreater.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private HttpServer server;
    private final List<String> events = new ArrayList<>();
    /**
     * The listener writes into this instance's events list, and JUnit makes a new instance for
     * each test, so every test starts with an empty list.
     */
    private final AdPlus.AdPlusListener listener = recorder(events);

    /**
     * Builds a listener that appends each callback to the given list as a short string, with the
     * code and message for failures, so a test can keep a second call's events apart.
     */
    private static AdPlus.AdPlusListener recorder(List<String> events) {
        return new AdPlus.AdPlusListener() {
            @Override
            public void onAdStarted(String adBaseType) {
                events.add("started");
            }

            @Override
            public void onAdLoaded(String adBaseType) {
                events.add("loaded");
            }

            @Override
            public void onAdClosed(String adBaseType) {
                events.add("closed");
            }

            @Override
            public void onAdFailed(String adBaseType, int code, String message) {
                events.add("failed " + code + " " + message);
            }
        };
    }

    @Before
    public void setUp() throws Exception {
        server = AdServer.start(18089, "stubs/adserver/ads.properties");
        // REPORTS is static, so clearing it stops one test's reports from satisfying another
        // test's waits.
        AdServer.REPORTS.clear();
    }

    /** Restarts the ad server on the given ads file text. */
    private void serve(String ads) throws Exception {
        // The old server is stopped first so that the new one can bind the same port.
        server.stop(0);
        File file = File.createTempFile("ads", ".properties");
        Files.writeString(file.toPath(), ads);
        server = AdServer.start(18089, file.getPath());
    }

    @After
    public void tearDown() {
        server.stop(0);
        UserVip.setVip(false);
    }

    @Test
    public void homeBannerFromServerClosesAndTapReportsAndOpensAction() {
        MainActivity main = StartTest.home();
        ViewGroup slot = main.findViewById(R.id.qr_home_ad_layout);
        // The banner counts as ready once the slot holds two children and the server has logged
        // that ad b1 was opened.
        Robo.waitFor(() -> slot.getChildCount() == 2 && AdServer.REPORTS.contains("opened:b1"));
        assertEquals("Banner: try Barcode Maker", ((TextView) slot.getChildAt(0)).getText().toString());
        // The second child closes the banner, and afterwards the slot is empty.
        slot.getChildAt(1).performClick();
        assertEquals(0, slot.getChildCount());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cn.drabevex.qrcode.barcreater"));
        // Runs twice: first with no activity able to take the market intent, then with a store
        // activity registered for it, so the same click starts nothing the first time and the
        // market page the second.
        for (int handlers = 0; handlers < 2; handlers++) {
            new AdPlus().loadBannerAd(main, slot, null);
            Robo.waitFor(() -> slot.getChildCount() == 2);
            slot.getChildAt(0).performClick();
            assertEquals(0, slot.getChildCount());
            Robo.waitFor(() -> AdServer.REPORTS.contains("clicked:b1"));
            // Clearing the reports makes the next round wait for a fresh click report.
            AdServer.REPORTS.clear();
            Intent started = shadowOf(main).getNextStartedActivity();
            if (handlers == 0) {
                assertNull(started); // type "action" opens only when an installed app handles it
                ResolveInfo store = new ResolveInfo();
                store.activityInfo = new android.content.pm.ActivityInfo();
                store.activityInfo.packageName = "store";
                store.activityInfo.name = "Store";
                shadowOf(main.getPackageManager()).addResolveInfoForIntent(market, store);
            } else {
                assertEquals(market.getData(), started.getData());
            }
        }

        UserVip.setVip(true);
        new AdPlus().vipGet(true).loadBannerAd(main, slot, listener);
        // A VIP user gets no banner, and the listener receives no callback at all, not even
        // started.
        assertTrue(events.isEmpty());
    }

    @Test
    public void interstitialIsCachedThenShownWithoutANewRequest() {
        Activity activity = StartTest.home();
        AdBaseSPECIAL ad = new AdBaseSPECIAL();
        // With true the ad is loaded and cached but no dialog is shown; the second call with false
        // shows the cached ad.
        ad.loadInterstitialAd(activity, true, "", "SPECIAL", "", "", listener);
        Robo.waitFor(() -> events.contains("loaded"));
        assertTrue(ad.isAdCached(activity, "interstitial_ad"));
        assertNull(ShadowDialog.getLatestDialog());

        List<String> shown = new ArrayList<>();
        ad.loadInterstitialAd(activity, false, "", "SPECIAL", "", "", recorder(shown));
        Robo.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The first listener's events are still only started and loaded, so showing the cached ad
        // sent it nothing further.
        assertEquals(List.of("started", "loaded"), events);
        Robo.waitFor(() -> AdServer.REPORTS.contains("opened:i1"));
        dialog.dismiss();
        Robo.idle();
        assertEquals(List.of("started", "loaded"), events);
        assertEquals(List.of("closed"), shown); // the showing call's listener, not the caching one's
        ad.destroy();
        // destroy drops the cached interstitial.
        assertFalse(ad.isAdCached(activity, "interstitial_ad"));
    }

    @Test
    public void anEarlierBannerReportsItsOwnClickAfterALaterLoad() throws Exception {
        Activity activity = StartTest.home();
        AdBaseSPECIAL ad = new AdBaseSPECIAL();
        FrameLayout first = new FrameLayout(activity);
        FrameLayout second = new FrameLayout(activity);
        // Both banners come from one ad object; the second is loaded after the server switches to
        // ad b2, yet clicking the first must still report b1.
        ad.loadBannerAd(activity, first, 0, 0, 0, "", "SPECIAL", "", "", listener);
        Robo.waitFor(() -> first.getChildCount() == 2);
        serve("banner_ad={\"specialId\":\"b2\",\"type\":\"url\",\"action\":\"https://example.com/b2\"}\n");
        ad.loadBannerAd(activity, second, 0, 0, 0, "", "SPECIAL", "", "", listener);
        Robo.waitFor(() -> second.getChildCount() == 2);
        first.getChildAt(0).performClick();
        Robo.waitFor(() -> AdServer.REPORTS.toString().contains("clicked"));
        assertTrue(AdServer.REPORTS.toString(), AdServer.REPORTS.contains("clicked:b1"));
        assertNull(shadowOf(activity).getNextStartedActivity()); // b1's market action, not b2's page
    }

    @Test
    public void splashShowsInParentAndTapClosesIt() {
        Activity activity = StartTest.home();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        new AdBaseSPECIAL().loadSplashAd(activity, parent, 0, 0, false, "", "SPECIAL", "", "", listener);
        Robo.waitFor(() -> parent.getChildCount() == 1);
        parent.getChildAt(0).performClick();
        Robo.waitFor(() -> AdServer.REPORTS.contains("clicked:s1"));
        assertEquals(0, parent.getChildCount());
        // The close is the third event the listener receives.
        assertEquals("closed", events.get(2));
    }

    @Test
    public void serverRefusalAndUnreachableServerFailTheLoad() throws Exception {
        Activity activity = StartTest.home();
        ViewGroup slot = new FrameLayout(activity);
        // The ads file has no native_ad entry, so the server refuses that slot and the load fails
        // with code -1.
        serve("splash_ad={}\n");
        new AdBaseSPECIAL().loadNativeAd(activity, slot, 0, 0, 0, "", "SPECIAL", "", "", listener);
        Robo.waitFor(() -> events.size() == 2);
        assertEquals("failed -1 no ad for slot native_ad", events.get(1));

        server.stop(0);
        new AdBaseSPECIAL().loadBannerAd(activity, slot, 0, 0, 0, "", "SPECIAL", "", "", listener);
        Robo.waitFor(() -> events.size() == 4);
        // The connection failure is checked only by its code prefix and a non-empty message:
        // "failed -1 " is 10 characters long, so a length above 10 means some message follows.
        assertTrue(events.get(3), events.get(3).startsWith("failed -1 ") && events.get(3).length() > 10);
        // A failed banner load leaves the slot empty.
        assertEquals(0, slot.getChildCount());
    }

    @Test
    public void interstitialFullAndRewardAreDisabled() {
        AdBaseSPECIAL ad = new AdBaseSPECIAL();
        // These formats fail at once without needing an activity, so null is passed, and each one
        // reports started followed by a disabled failure.
        ad.loadInterstitialFullAd(null, false, "", "SPECIAL", "", "", listener);
        ad.loadRewardAd(null, "", 1f, false, "", "SPECIAL", "", "", listener);
        assertEquals(List.of("started", "failed -1 interstitialFullAd ad is disable", "started", "failed -1 rewardAd ad is disable"), events);
    }
}
