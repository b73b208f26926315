/*
 * Robolectric tests of the QR creation form. Each test opens QrCreateActivity with a type extra,
 * either directly or from a home tile, then fills fields, taps Make and reads the extras of the
 * QrPreviewActivity that Robo.next opens. For refused input, refused() checks the toast instead
 * and confirms that no activity started. The helpers run that sequence in order, and pick() drives
 * the colour dialog before Make so that the chosen colours reach the preview extras.
 */
package cn.drabevex.qrcode.qrcreater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.drabevex.qrcode.qrcreater.ui.MainActivity;
import cn.drabevex.qrcode.qrcreater.ui.QrCreateActivity;
import cn.drabevex.qrcode.qrcreater.ui.QrPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class QrCreateTest {

    /**
     * The forColor extra is passed empty. The preview extras checked below still hold full colours
     * such as "#FF000000".
     */
    private static QrCreateActivity open(String type) {
        return Robo.open(QrCreateActivity.class, new Intent().putExtra("type", type).putExtra("forColor", ""));
    }

    private static void type(QrCreateActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps Make and returns the preview it starts. */
    private static Intent make(QrCreateActivity activity) {
        Robo.click(activity, R.id.qr_create_make);
        // Robo.next fails unless the last started activity is the preview, so make() suits only
        // accepted input; refused() handles the other path.
        QrPreviewActivity preview = Robo.next(activity, QrPreviewActivity.class);
        return preview.getIntent();
    }

    @Test
    public void textFormFromHomeTileToPreview() {
        MainActivity main = StartTest.home();
        Robo.click(main, R.id.qrcode_type_qr_text);
        QrCreateActivity create = Robo.next(main, QrCreateActivity.class);
        type(create, R.id.qr_create_text, "hello");
        Intent preview = make(create);
        assertEquals("qr_text", preview.getStringExtra("type"));
        assertEquals("hello", preview.getStringExtra("content"));
        assertEquals("#FF000000", preview.getStringExtra("forColor"));
        assertEquals("#FFFFFFFF", preview.getStringExtra("bgColor"));
        // The size reaches the preview as the string "1080", not as a number.
        assertEquals("1080", preview.getStringExtra("width"));
    }

    @Test
    public void urlButtonsAppendAndMakeOpensPreview() {
        QrCreateActivity create = open("qr_url");
        Robo.click(create, R.id.qr_create_url_http);
        assertEquals("http://", Robo.text(create, R.id.qr_create_url));
        type(create, R.id.qr_create_url, "");
        Robo.click(create, R.id.qr_create_url_https);
        Robo.click(create, R.id.qr_create_url_www);
        ((EditText) create.findViewById(R.id.qr_create_url)).append("site");
        Robo.click(create, R.id.qr_create_url_com);
        Robo.click(create, R.id.qr_create_url_cn);
        assertEquals("https://www.site.com.cn", make(create).getStringExtra("content"));
    }

    @Test
    public void wifiFormBuildsWifiText() {
        QrCreateActivity create = open("qr_wifi");
        type(create, R.id.qr_create_wifi_ssid, "home");
        type(create, R.id.qr_create_wifi_pwd, "pw");
        // The defaults are WPA and not hidden. After the WPA3 and hide-yes taps, T becomes SAE and
        // H becomes true. Choosing nopass empties P even though the password field still holds
        // "pw".
        assertEquals("WIFI:T:WPA;S:home;P:pw;H:false;;", make(create).getStringExtra("content"));
        Robo.click(create, R.id.qr_create_wifi_security_wpa3);
        Robo.click(create, R.id.qr_create_wifi_hide_yes);
        assertEquals("WIFI:T:SAE;S:home;P:pw;H:true;;", make(create).getStringExtra("content"));
        Robo.click(create, R.id.qr_create_wifi_security_nopass);
        assertEquals("WIFI:T:nopass;S:home;P:;H:true;;", make(create).getStringExtra("content"));
    }

    @Test
    public void vcardFormBuildsVcard() {
        QrCreateActivity create = open("qr_vcard");
        type(create, R.id.qr_create_vcard_name, "Ann");
        type(create, R.id.qr_create_vcard_phone, "123");
        type(create, R.id.qr_create_vcard_company, "Acme");
        type(create, R.id.qr_create_vcard_position, "Dev");
        type(create, R.id.qr_create_vcard_email, "ann@acme.test");
        type(create, R.id.qr_create_vcard_address, "Road 1");
        // The vCard 3.0 lines are joined with \n in the order N, TEL, ORG, TITLE, EMAIL, ADR;WORK,
        // between BEGIN and END.
        assertEquals("BEGIN:VCARD\nVERSION:3.0\nN:Ann\nTEL:123\nORG:Acme\nTITLE:Dev\nEMAIL:ann@acme.test\nADR;WORK:Road 1\nEND:VCARD",
                make(create).getStringExtra("content"));
    }

    private static void refused(QrCreateActivity create, String toast) {
        Robo.click(create, R.id.qr_create_make);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the started intent, so null here proves that this Make
        // tap started nothing.
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void badInputsAreRefusedWithTheirHint() {
        refused(open("qr_text"), "Please enter the text");
        QrCreateActivity url = open("qr_url");
        refused(url, "Please enter a valid URL");
        type(url, R.id.qr_create_url, "ftp://site.com");
        refused(url, "Please enter a valid URL");
        QrCreateActivity wifi = open("qr_wifi");
        refused(wifi, "Please enter the network name");
        type(wifi, R.id.qr_create_wifi_ssid, "home");
        refused(wifi, "Please enter the password");
        QrCreateActivity vcard = open("qr_vcard");
        refused(vcard, "Please enter the name");
        type(vcard, R.id.qr_create_vcard_name, "Ann");
        type(vcard, R.id.qr_create_vcard_phone, "1");
        type(vcard, R.id.qr_create_vcard_company, "A");
        type(vcard, R.id.qr_create_vcard_position, "D");
        type(vcard, R.id.qr_create_vcard_email, "ann.acme");
        refused(vcard, "Please enter a valid email");
        type(vcard, R.id.qr_create_vcard_email, "ann@acme");
        refused(vcard, "Please enter the address");
    }

    private static void pick(QrCreateActivity create, int swatch, String color, int button) {
        Robo.click(create, swatch);
        // The swatch tap opens an AlertDialog whose colour views are found by their tag string.
        // After OK or Cancel, idle() runs the work the button posted.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().findViewWithTag(color).performClick();
        dialog.getButton(button).performClick();
        Robo.idle();
    }

    @Test
    public void colourPickOkSetsSwatchAndPreviewCancelKeepsIt() {
        QrCreateActivity create = open("qr_text");
        type(create, R.id.qr_create_text, "hi");
        pick(create, R.id.qr_create_forcolor, "#FFE53935", AlertDialog.BUTTON_POSITIVE);
        pick(create, R.id.qr_create_bgcolor, "#FF43A047", AlertDialog.BUTTON_NEGATIVE);
        // OK put the red onto the foreground swatch. Cancel left the background white even though
        // green had been tapped, so a tapped colour is only applied through the positive button.
        assertEquals(0xFFE53935, ((ColorDrawable) create.findViewById(R.id.qr_create_forcolor).getBackground()).getColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) create.findViewById(R.id.qr_create_bgcolor).getBackground()).getColor());
        Intent preview = make(create);
        assertEquals("#FFE53935", preview.getStringExtra("forColor"));
        assertEquals("#FFFFFFFF", preview.getStringExtra("bgColor"));
    }

    @Test
    public void otherTypeShowsTitleAndItsEmptyPreviewCloses() {
        // For qr_email the title reads "Email", and Make is not refused: it opens a preview that
        // is already finishing.
        QrCreateActivity create = open("qr_email");
        assertEquals("Email", ((android.widget.TextView) ((android.view.ViewGroup) create.findViewById(R.id.titlebar)).getChildAt(1)).getText().toString());
        Robo.click(create, R.id.qr_create_make);
        QrPreviewActivity preview = Robo.next(create, QrPreviewActivity.class);
        assertTrue(preview.isFinishing());
    }
}
