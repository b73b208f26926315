/*
 * Converts between barcode format names and ZXing's BarcodeFormat values, and draws an encoded
 * barcode into a two-colour Android bitmap. The fragment passes a name in, format() turns it into
 * a BarcodeFormat, and encodeBitmap turns the result into pixels. Sixteen formats are named
 * explicitly, and anything else, including null or an unknown name, falls back to QR_CODE.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Hashtable;
import java.util.Locale;

public class QrcodeUtils {

    /**
     * Matches on the enum's name without regard to case, so "ean_13" and "EAN_13" both give
     * EAN_13. A name such as "qr" matches nothing and returns QR_CODE, and null also returns
     * QR_CODE because equalsIgnoreCase(null) is false.
     */
    public static BarcodeFormat format(String formatString) {
        if (BarcodeFormat.CODABAR.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.CODABAR;
        } else if (BarcodeFormat.CODE_39.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.CODE_39;
        } else if (BarcodeFormat.CODE_93.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.CODE_93;
        } else if (BarcodeFormat.CODE_128.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.CODE_128;
        } else if (BarcodeFormat.EAN_8.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.EAN_8;
        } else if (BarcodeFormat.EAN_13.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.EAN_13;
        } else if (BarcodeFormat.ITF.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.ITF;
        } else if (BarcodeFormat.PDF_417.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.PDF_417;
        } else if (BarcodeFormat.RSS_14.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.RSS_14;
        } else if (BarcodeFormat.RSS_EXPANDED.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.RSS_EXPANDED;
        } else if (BarcodeFormat.UPC_A.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.UPC_A;
        } else if (BarcodeFormat.UPC_E.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.UPC_E;
        } else if (BarcodeFormat.UPC_EAN_EXTENSION.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.UPC_EAN_EXTENSION;
        } else if (BarcodeFormat.AZTEC.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.AZTEC;
        } else if (BarcodeFormat.DATA_MATRIX.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.DATA_MATRIX;
        } else if (BarcodeFormat.MAXICODE.toString().equalsIgnoreCase(formatString)) {
            return BarcodeFormat.MAXICODE;
        }
        return BarcodeFormat.QR_CODE;
    }

    /**
     * Returns the lower-case enum name, for example "code_128". The sixteen listed formats and
     * QR_CODE round-trip through format(). Any other format comes back as "qr_code", so it would
     * be read back as QR_CODE.
     */
    public static String string(BarcodeFormat format) {
        if (format == BarcodeFormat.CODABAR) {
            return BarcodeFormat.CODABAR.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.CODE_39) {
            return BarcodeFormat.CODE_39.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.CODE_93) {
            return BarcodeFormat.CODE_93.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.CODE_128) {
            return BarcodeFormat.CODE_128.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.EAN_8) {
            return BarcodeFormat.EAN_8.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.EAN_13) {
            return BarcodeFormat.EAN_13.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.ITF) {
            return BarcodeFormat.ITF.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.PDF_417) {
            return BarcodeFormat.PDF_417.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.RSS_14) {
            return BarcodeFormat.RSS_14.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.RSS_EXPANDED) {
            return BarcodeFormat.RSS_EXPANDED.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.UPC_A) {
            return BarcodeFormat.UPC_A.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.UPC_E) {
            return BarcodeFormat.UPC_E.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.UPC_EAN_EXTENSION) {
            return BarcodeFormat.UPC_EAN_EXTENSION.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.AZTEC) {
            return BarcodeFormat.AZTEC.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.DATA_MATRIX) {
            return BarcodeFormat.DATA_MATRIX.toString().toLowerCase(Locale.ROOT);
        } else if (format == BarcodeFormat.MAXICODE) {
            return BarcodeFormat.MAXICODE.toString().toLowerCase(Locale.ROOT);
        } else {
            return BarcodeFormat.QR_CODE.toString().toLowerCase(Locale.ROOT);
        }
    }

    public static Bitmap encodeBitmap(String type, String content, String foreColor, String backColor, int width, int height) throws WriterException {
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB", which is why the defaults
        // carry an alpha byte.
        int forColor = Color.parseColor(foreColor);
        int bgColor = Color.parseColor(backColor);
        Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
        // UTF-8 lets non-ASCII content be encoded. A margin of 0 removes the quiet zone, so the
        // bars run to the bitmap's edge.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BarcodeEncoder mBarcodeEncoder = new BarcodeEncoder();
        BitMatrix result = mBarcodeEncoder.encode(content, format(type), width, height, hints);
        // The bitmap is sized from the matrix the encoder returns, not from the requested width
        // and height, so the saved size follows the encoder's output.
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are stored row by row. Pixel (x, y) sits at y*w+x, so with w=1080 the point
            // (5, 2) lands at index 2165.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? forColor : bgColor;
            }
        }
        Bitmap mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // The stride equals w, matching the row-major layout filled above.
        mBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return mBitmap;
    }
}
