package cn.drabevex.easyandroid.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import cn.drabevex.easyandroid.util.LogUtils;

public class ImageUtils {

    /**
     * Writes the bitmap as a PNG; returns the path, or "" when it could not be written.
     */
    public static String saveToFile(Bitmap bitmap, String path, int quality) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, quality, out) ? path : "";
        } catch (IOException e) {
            LogUtils.e(e, path);
            return "";
        }
    }

    /**
     * Copies the image into the shared Pictures folder, lets the gallery know, and returns its Uri
     * (null when the copy failed).
     */
    public static Uri getUriForImage(Context context, File file) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(dir, file.getName());
        try {
            dir.mkdirs();
            Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            LogUtils.e(e, target.getPath());
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, new String[]{"image/png"}, null);
        return Uri.fromFile(target);
    }
}
