package cn.drabevex.easyandroid.util.file;

import android.content.Context;

import java.io.File;

public class CacheUtils {

    /**
     * The app's cache "tmp" folder, made when missing.
     */
    public static File getCacheTmpDir(Context context) {
        File dir = new File(context.getCacheDir(), "tmp");
        dir.mkdirs();
        return dir;
    }
}
