/*
 * Builds the home screen: fourteen QR type buttons, each opening QrCreateActivity with a type
 * string, plus history, user, settings and barcode buttons. onViewCreated routes every button to
 * this fragment's onClick, which checks the view id against each case in turn. Every launch except
 * the barcode one goes through the host activity's startActivityForResult with request code 20091.
 * onResume requests a banner ad on each resume unless the channel meta-data rules it out.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.ui.EasySettingActivity;
import cn.drabevex.easyandroid.util.system.AppUtils;
import cn.drabevex.easyandroid.util.system.MarketUtils;
import cn.drabevex.easyandroid.util.system.PackageManagerUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.qrcode.qrcreater.R;

public class QrHomeFragment extends EasyFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qr_home_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TitleBar) ViewFindUtils.findView(view, R.id.titlebar)).setTitle(R.string.app_name);
        // Each type button's id ends in the same type string that onClick sends as the "type"
        // extra, e.g. qrcode_type_qr_wifi sends "qr_wifi".
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_text, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_url, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_wifi, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_vcard, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_contact, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_email, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_sms, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_phone, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_calendar, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_location, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_file, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_image, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_audio, this);
        ViewFindUtils.setOnClickListener(view, R.id.qrcode_type_qr_video, this);

        // The navigation buttons share the same listener, and onClick tells them apart by id.
        ViewFindUtils.setOnClickListener(view, R.id.qr_home_history, this);
        ViewFindUtils.setOnClickListener(view, R.id.qr_home_mine, this);
        ViewFindUtils.setOnClickListener(view, R.id.qr_home_setting, this);
        ViewFindUtils.setOnClickListener(view, R.id.qr_home_barcode, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner is skipped when the UMENG_CHANNEL meta-data equals the literal below,
        // compared case-insensitively. This runs on every resume, so coming back from a launched
        // screen requests the ad again.
        if (!"google".equalsIgnoreCase(PackageManagerUtils.getMetaDataValue(activity, "UMENG_CHANNEL"))) {
            new AdPlus().vipGet(true).loadBannerAd(activity, ViewFindUtils.findView(view, R.id.qr_home_ad_layout), null);
        }
    }

    /**
     * The override is left empty because the whole screen is set up in onViewCreated.
     */
    @Override
    public void onInitData() {

    }

    @Override
    public void onClick(View v) {
        // The checks are separate ifs, but only one can match because resource ids differ. Results
        // from every launch return to the host activity's onActivityResult under code 20091.
        if (v.getId() == R.id.qrcode_type_qr_text) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_text"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_url) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_url"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_wifi) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_wifi"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_vcard) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_vcard"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_contact) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_contact"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_email) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_email"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_sms) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_sms"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_phone) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_phone"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_calendar) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_calendar"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_location) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_location"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_file) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_file"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_image) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_image"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_audio) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_audio"), 20091);
        }
        if (v.getId() == R.id.qrcode_type_qr_video) {
            activity.startActivityForResult(new Intent(activity, QrCreateActivity.class).putExtra("type", "qr_video"), 20091);
        }

        if (v.getId() == R.id.qr_home_history) {
            activity.startActivityForResult(new Intent(activity, QrHistoryActivity.class), 20091);
        }
        if (v.getId() == R.id.qr_home_mine) {
            activity.startActivityForResult(new Intent(activity, UserActivity.class), 20091);
        }
        if (v.getId() == R.id.qr_home_setting) {
            activity.startActivityForResult(new Intent(activity, EasySettingActivity.class), 20091);
        }
        // If the package named below is installed, it is launched with FLAG_ACTIVITY_CLEAR_TASK
        // added to its launch intent. Otherwise MarketUtils opens that package's store detail
        // page.
        if (v.getId() == R.id.qr_home_barcode) {
            if (AppUtils.hasInstall(activity, "cn.drabevex.qrcode.barcreater")) {
                activity.startActivity(PackageManagerUtils.getLaunchIntentForPackage(activity, "cn.drabevex.qrcode.barcreater").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            } else {
                MarketUtils.openAppDetail(activity, "cn.drabevex.qrcode.barcreater", true);
            }
        }
    }

}
