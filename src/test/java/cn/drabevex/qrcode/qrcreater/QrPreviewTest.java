/*
 * Robolectric tests of QrPreviewActivity, using real graphics. preview() opens the activity with
 * fixed extras. The tests wait for the rendered image, check that opening alone records a history
 * entry, and check that saving writes a PNG that ZXing decodes back to the text. They also check
 * the save-failure toast, drive the storage permission explanation and a denied result through
 * EasyPermission, and cover content too large to encode, whose dialog finishes the activity only
 * through its button.
 */
package cn.drabevex.qrcode.qrcreater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import cn.drabevex.easyandroid.easypermission.EasyPermission;
import cn.drabevex.easyandroid.util.encryption.MD5Utils;
import cn.drabevex.qrcode.qrcreater.ui.QrHistoryUtils;
import cn.drabevex.qrcode.qrcreater.ui.QrPreviewActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrPreviewTest {

    private static QrPreviewActivity preview(String content) {
        return Robo.open(QrPreviewActivity.class, new Intent().putExtra("type", "qr_text").putExtra("content", content)
                .putExtra("forColor", "#FF1E88E5").putExtra("bgColor", "#FFFFFF00").putExtra("width", "300").putExtra("height", "300"));
    }

    @Test
    public void previewShowsSavesAndTheSavedPngDecodesBack() throws Exception {
        QrPreviewActivity activity = preview("Grüße, QR");
        ImageView image = activity.findViewById(R.id.qr_preview_preview);
        Robo.waitFor(() -> image.getDrawable() != null);
        // The history key is the extras joined by "__" in the order type, content, foreground,
        // background, width and height. Here it is the only entry.
        String key = "qr_text__Grüße, QR__#FF1E88E5__#FFFFFF00__300__300";
        assertEquals(Collections.singletonList(key), QrHistoryUtils.list(activity));

        Robo.click(activity, R.id.qr_preview_save);
        assertEquals("Saved to Pictures", ShadowToast.getTextOfLatestToast());
        // The saved file lives in the public Pictures folder and is named by the MD5 of the
        // history key plus ".png".
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), MD5Utils.md5(key) + ".png");
        assertTrue(saved.exists());

        Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(saved));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Set<Integer> colours = new TreeSet<>();
        for (int pixel : pixels) {
            colours.add(pixel);
        }
        // Exactly the two extras colours appear, 0xFF1E88E5 and 0xFFFFFF00, so every pixel is
        // either foreground or background, with no blended edge colours.
        assertEquals(new TreeSet<>(Arrays.asList(0xFF1E88E5, 0xFFFFFF00)), colours);
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // The PURE_BARCODE hint tells the reader the image holds just an upright code. The
        // non-ASCII "Grüße" has to survive the round trip.
        assertEquals("Grüße, QR", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());

        assertTrue(saved.delete() && saved.mkdir() && new File(saved, "x").createNewFile()); // a full folder there
        Robo.click(activity, R.id.qr_preview_save);
        assertEquals("Could not save to Pictures", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storagePermissionIsExplainedAskedAndItsRefusalReported() {
        QrPreviewActivity activity = preview("hi");
        String[] answer = new String[1];
        // askAlertShowOnce and the string resource make EasyPermission show the explanation first.
        // The callback writes into a one-slot array because the anonymous class cannot assign a
        // local variable.
        EasyPermission.with(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).askAlertShowOnce(true)
                .askAlertContent(cn.drabevex.android.R.string.easypermission_write_external_storage)
                .start(new EasyPermission.PermissionCallback() {
                    @Override
                    public void onPermissionGranted(int requestCode, String[] permissions) {
                        answer[0] = "granted";
                    }

                    @Override
                    public void onPermissionDenied(int requestCode, String[] permissions) {
                        answer[0] = "denied";
                    }
                });
        Robo.idle();
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Saving the picture needs access to storage.", shadowOf(explanation).getMessage().toString());
        // OK on the explanation leads to the real permission request, which the shadow activity
        // records but never answers.
        explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robo.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request's own code and permissions are passed back with PERMISSION_DENIED, and
        // EasyPermission must turn that into onPermissionDenied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Robo.idle();
        assertEquals("denied", answer[0]);
    }

    @Test
    public void contentTooBigShowsMakeFailDialogThatCloses() {
        // new char[2000] is all '\0', so the replace gives 2000 'é' characters, which this test
        // expects the code cannot hold.
        String tooBig = new String(new char[2000]).replace('\0', 'é');
        QrPreviewActivity activity = preview(tooBig);
        Robo.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Could not make the code", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robo.idle();
        assertTrue(activity.isFinishing());

        QrPreviewActivity kept = preview(tooBig);
        Robo.idle();
        ShadowDialog.getLatestDialog().onBackPressed(); // dismissed without its button
        Robo.idle();
        Robo.click(kept, R.id.qr_preview_save);
        // No toast appears at all: with no code made, save neither saves nor reports a failure,
        // and closing the dialog without its button leaves the activity open.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(kept.isFinishing());
    }
}
