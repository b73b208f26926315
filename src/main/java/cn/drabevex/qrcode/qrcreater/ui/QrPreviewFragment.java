/*
 * Shows a preview of one barcode built from six string arguments, saves it as a PNG in the cache
 * temp folder, and lets the user export that PNG. onViewCreated reads the arguments, renders the
 * bitmap through QrcodeUtils.encodeBitmap and adds the settings to the history. It writes the file
 * and keeps its location in the field path, which the save button's listener reads later. If
 * encoding or writing fails, an alert closes the host activity. onInitData then loads a banner ad.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.dialog.EasyAlertDialogFragment;
import cn.drabevex.easyandroid.easypermission.EasyPermission;
import cn.drabevex.easyandroid.util.BundleUtils;
import cn.drabevex.easyandroid.util.LogUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.util.encryption.MD5Utils;
import cn.drabevex.easyandroid.util.file.CacheUtils;
import cn.drabevex.easyandroid.util.image.GlideUtils;
import cn.drabevex.easyandroid.util.image.ImageUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.qrcode.qrcreater.R;

import com.google.zxing.WriterException;

import java.io.File;

public class QrPreviewFragment extends EasyFragment {
    protected String type;
    protected String content;
    protected String forColor;
    protected String bgColor;
    protected String width;
    protected String height;

    /**
     * Stays empty until the PNG is written. The save listener builds a File from it, so an empty
     * value makes that file missing.
     */
    protected String path = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qr_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        type = BundleUtils.getExtra(getArguments(), "type", "");
        content = BundleUtils.getExtra(getArguments(), "content", "");
        // The colour defaults are opaque black bars on an opaque white background. The size
        // defaults give a 1080 by 1080 request.
        forColor = BundleUtils.getExtra(getArguments(), "forColor", "#FF000000");
        bgColor = BundleUtils.getExtra(getArguments(), "bgColor", "#FFFFFFFF");
        width = BundleUtils.getExtra(getArguments(), "width", "1080");
        height = BundleUtils.getExtra(getArguments(), "height", "1080");
        // Any empty value closes the host activity before anything is encoded. The return also
        // skips setting up the title bar and the save button.
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(content) || TextUtils.isEmpty(forColor) || TextUtils.isEmpty(bgColor) || TextUtils.isEmpty(width) || TextUtils.isEmpty(height)){
            activity.finish();
            return;
        }
        try {
            Bitmap mBitmap = QrcodeUtils.encodeBitmap(type, content, forColor, bgColor, Integer.parseInt(width), Integer.parseInt(height));
            // Joins the settings with "__", giving for example
            // "qr_code__hi__#FF000000__#FFFFFFFF__1080__1080". The same string is hashed on the
            // next line, so identical settings always give the same file name and each new save
            // overwrites the earlier file.
            QrHistoryUtils.add(activity, type+"__"+content+"__"+forColor+"__"+bgColor+"__"+width+"__"+height);
            String fileName = MD5Utils.md5(type+"__"+content+"__"+forColor+"__"+bgColor+"__"+width+"__"+height)+".png";
            // Quality 100 is the highest setting. The code treats an empty returned path as a
            // failed write, which is what the next check relies on.
            path = ImageUtils.saveToFile(mBitmap, new File(CacheUtils.getCacheTmpDir(activity), fileName).getAbsolutePath(), 100);
            if(TextUtils.isEmpty(path)){
                EasyAlertDialogFragment.newInstance().title(cn.drabevex.android.R.string.dialog_notice).content(R.string.qr_create_make_fail)
                        .positiveButton(cn.drabevex.android.R.string.dialog_know, new EasyAlertDialogFragment.OnClickListener() {
                            @Override
                            public void onClick(EasyAlertDialogFragment dialogFragment, int which) {
                                activity.finish();
                            }
                        }).show(activity);
            }else {
                // The preview is loaded only after the file was written, so what is shown always
                // matches a saved PNG.
                GlideUtils.with(activity).load(mBitmap).into((ImageView) ViewFindUtils.getView(view, R.id.qr_preview_preview));
            }
        } catch (WriterException e) {
            // The exception message becomes the alert body, and tapping the button closes the
            // activity.
            LogUtils.e(e, e.getMessage());
            EasyAlertDialogFragment.newInstance().title(R.string.qr_create_make_fail).content(e.getMessage())
                    .positiveButton(cn.drabevex.android.R.string.dialog_know, new EasyAlertDialogFragment.OnClickListener() {
                        @Override
                        public void onClick(EasyAlertDialogFragment dialogFragment, int which) {
                            activity.finish();
                        }
                    }).show(activity);
        }
        // Runs after either branch above, so the title bar and save button are set up even while a
        // failure alert is showing.
        TitleBar mTitleBar = ViewFindUtils.findView(view, R.id.titlebar);
        mTitleBar.setLeftAction(new TitleBar.BackAction(activity));
        mTitleBar.setTitle(R.string.qr_preview_title);
        ViewFindUtils.setOnClickListener(view, R.id.qr_preview_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File mFile = new File(path);
                // Tapping save does nothing when the cached PNG is missing or was never made.
                if (!mFile.exists()) {
                    return;
                }
                // Only API 24 through 28 ask for the external-storage write permission. On other
                // versions the export is tried directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (!EasyPermission.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        EasyPermission.with(activity).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).askAlertShowOnce(true).askAlertContent(cn.drabevex.android.R.string.easypermission_write_external_storage)
                                .neverAskAlertContent(cn.drabevex.android.R.string.easypermission_write_external_storage)
                                .start(new EasyPermission.PermissionCallback() {
                                    @Override
                                    public void onPermissionGranted(int requestCode, String[] permissions) {
                                        // No Uri back means the copy failed.
                                        ToastUtils.show(activity, ImageUtils.getUriForImage(activity, mFile) != null ? R.string.qr_preview_save_success : cn.drabevex.android.R.string.qr_preview_save_fail);
                                    }

                                    @Override
                                    public void onPermissionDenied(int requestCode, String[] permissions) {
                                        // A denied permission shows the permission explanation
                                        // text instead of a save result.
                                        ToastUtils.show(activity, cn.drabevex.android.R.string.easypermission_write_external_storage);
                                    }
                                });
                    }else {
                        ToastUtils.show(activity, ImageUtils.getUriForImage(activity, mFile) != null ? R.string.qr_preview_save_success : cn.drabevex.android.R.string.qr_preview_save_fail);
                    }
                } else {
                    ToastUtils.show(activity, ImageUtils.getUriForImage(activity, mFile) != null ? R.string.qr_preview_save_success : cn.drabevex.android.R.string.qr_preview_save_fail);
                }
            }
        });
        setThemeColor(R.id.qr_preview_scroll_layout);
    }

    @Override
    public void onInitData() {
        // Runs in onInitData and not onViewCreated, and it uses the fragment's view field to find
        // the ad container.
        new AdPlus().loadBannerAd(activity, ViewFindUtils.findView(view, R.id.qr_preview_ad_layout), null);
    }
}
