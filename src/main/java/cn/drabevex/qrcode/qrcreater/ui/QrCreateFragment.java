/*
 * Form for one kind of QR payload (text, URL, Wi-Fi network or contact card), picked by the type
 * argument, which also chooses the title and which input rows are visible. onViewCreated copies
 * the arguments into fields, binds every input view and installs all click handlers. The make
 * button checks the fields for the current type, builds the payload string and starts
 * QrPreviewActivity with it, the two colours and the size. The colour swatches open a picker whose
 * choice overwrites forColor or bgColor, so later previews use the picked colour. A banner ad is
 * loaded into its own container in onInitData.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.drabevex.adplus.AdPlus;
import cn.drabevex.easyandroid.EasyFragment;
import cn.drabevex.easyandroid.bind.ViewFindUtils;
import cn.drabevex.easyandroid.dialog.EasyColorPickDialogFragment;
import cn.drabevex.easyandroid.util.BundleUtils;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.util.res.ResourceUtils;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;
import cn.drabevex.qrcode.qrcreater.R;

public class QrCreateFragment extends EasyFragment {

    {
        // Instance initializer: it runs before the constructor body and seeds a "type" entry of ""
        // through the base class put. QrCreateActivity chains its own put("type", ...) after
        // construction.
        put("type","");
    }
    /**
     * Filled from the arguments in onViewCreated. forColor and bgColor are later replaced by
     * picker choices, while width and height stay strings that are only passed on to the preview.
     */
    protected String type;
    protected String content;
    protected String forColor;
    protected String bgColor;
    protected String width;
    protected String height;

    /**
     * Every input view below is bound whatever the type; the type only decides which rows are
     * visible.
     */
    protected EditText textView;
    protected EditText urlView;

    protected EditText wifiSSIDView;
    protected EditText wifiPWDView;
    protected RadioGroup wifiSecurityGroup;
    protected RadioGroup wifiHideGroup;

    protected EditText vcardNameView;
    protected EditText vcardPhoneView;
    protected EditText vcardCompanyView;
    protected EditText vcardPositionView;
    protected EditText vcardEmailView;
    protected EditText vcardAddressView;

    public QrCreateFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qr_create_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.type = BundleUtils.getExtra(getArguments(),"type","");
        this.content = BundleUtils.getExtra(getArguments(),"content","");
        // Defaults are opaque black for the foreground and opaque white for the background, in
        // #AARRGGBB form. Width and height default to "1080".
        this.forColor = BundleUtils.getExtra(getArguments(),"forColor","#FF000000");
        this.bgColor = BundleUtils.getExtra(getArguments(),"bgColor","#FFFFFFFF");
        this.width = BundleUtils.getExtra(getArguments(),"width","1080");
        this.height = BundleUtils.getExtra(getArguments(),"height","1080");

        // An empty type closes the host activity and returns before any view is bound or listener
        // set.
        if(TextUtils.isEmpty(type)){
            activity.finish();
            return;
        }


        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so both
        // colour values must be in a form it accepts, such as "#FF000000".
        ViewFindUtils.setBackgroundColor(view,R.id.qr_create_forcolor, Color.parseColor(forColor));
        ViewFindUtils.setBackgroundColor(view,R.id.qr_create_bgcolor, Color.parseColor(bgColor));

        TitleBar titleBar = ViewFindUtils.findView(view,R.id.titlebar);
        titleBar.setLeftAction(new TitleBar.BackAction(activity));
        // The title is looked up by resource name. For example, type "qr_wifi" gives the string
        // named "qrcode_type_qr_wifi".
        titleBar.setTitle(ResourceUtils.getStringId(activity,"qrcode_type_"+type));

        textView = ViewFindUtils.getView(view, R.id.qr_create_text);
        urlView = ViewFindUtils.getView(view, R.id.qr_create_url);

        wifiSSIDView = ViewFindUtils.getView(view,R.id.qr_create_wifi_ssid);
        wifiPWDView = ViewFindUtils.getView(view,R.id.qr_create_wifi_pwd);
        wifiSecurityGroup = ViewFindUtils.getView(view,R.id.qr_create_wifi_security_radio_group);
        wifiHideGroup = ViewFindUtils.getView(view,R.id.qr_create_wifi_hide_radio_group);

        vcardNameView = ViewFindUtils.getView(view, R.id.qr_create_vcard_name);
        vcardPhoneView = ViewFindUtils.getView(view, R.id.qr_create_vcard_phone);
        vcardCompanyView = ViewFindUtils.getView(view, R.id.qr_create_vcard_company);
        vcardPositionView = ViewFindUtils.getView(view, R.id.qr_create_vcard_position);
        vcardEmailView = ViewFindUtils.getView(view, R.id.qr_create_vcard_email);
        vcardAddressView = ViewFindUtils.getView(view, R.id.qr_create_vcard_address);

        ViewFindUtils.setOnClickListener(view, R.id.qr_create_forcolor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK replaces forColor with the picked colour string and repaints the swatch.
                // Cancel has no listener, so forColor keeps its value.
                EasyColorPickDialogFragment.newInstance().positiveButton(cn.drabevex.android.R.string.dialog_ok, new EasyColorPickDialogFragment.OnColorSelectListener() {
                    @Override
                    public void onColorSelected(EasyColorPickDialogFragment dialogFragment, String color, int colorValue) {
                        forColor = color;
                        ViewFindUtils.setBackgroundColor(view,R.id.qr_create_forcolor,Color.parseColor(forColor));
                    }
                }).negativeButton(cn.drabevex.android.R.string.dialog_cancel, null).show(activity);
            }
        });

        ViewFindUtils.setOnClickListener(view, R.id.qr_create_bgcolor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the foreground swatch, but for bgColor.
                EasyColorPickDialogFragment.newInstance().positiveButton(cn.drabevex.android.R.string.dialog_ok, new EasyColorPickDialogFragment.OnColorSelectListener() {
                    @Override
                    public void onColorSelected(EasyColorPickDialogFragment dialogFragment, String color, int colorValue) {
                        bgColor = color;
                        ViewFindUtils.setBackgroundColor(view,R.id.qr_create_bgcolor,Color.parseColor(bgColor));
                    }
                }).negativeButton(cn.drabevex.android.R.string.dialog_cancel, null).show(activity);
            }
        });

        ViewFindUtils.setOnClickListener(view, R.id.qr_create_make, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type blocks below are separate ifs, compared without regard to case, so at
                // most one of them fills qrcontent. A type that matches none still starts the
                // preview, with empty content.
                String qrcontent = "";
                if("qr_text".equalsIgnoreCase(type)){
                    if(textView.getText().toString().isEmpty()){
                        ToastUtils.show(activity,R.string.qr_create_text_hint);
                        return;
                    }
                    qrcontent = textView.getText().toString();
                }

                if("qr_url".equalsIgnoreCase(type)){
                    if(urlView.getText().toString().isEmpty() || !URLUtil.isNetworkUrl(urlView.getText().toString())){
                        ToastUtils.show(activity,R.string.qr_create_url_hint);
                        return;
                    }
                    qrcontent = urlView.getText().toString();
                }

                if("qr_wifi".equalsIgnoreCase(type)){
                    if(wifiSSIDView.getText().toString().isEmpty()){
                        ToastUtils.show(activity,R.string.qr_create_wifi_ssid_hint);
                        return;
                    }
                    // A password is required unless the no-password radio button is checked.
                    if(wifiPWDView.getText().toString().isEmpty() && wifiSecurityGroup.getCheckedRadioButtonId() != R.id.qr_create_wifi_security_nopass){
                        ToastUtils.show(activity,R.string.qr_create_wifi_pwd_hint);
                        return;
                    }
                    // Builds "WIFI:T:<tag>;S:<ssid>;P:<password>;H:<tag>;;", with \ ; , : " in the
                    // name and password escaped by a backslash. Both tags are read from the checked
                    // radio buttons, so each group needs one checked.
                    qrcontent += "WIFI:";
                    qrcontent += "T:"+ViewFindUtils.getView(view,wifiSecurityGroup.getCheckedRadioButtonId()).getTag()+";";
                    // Example: an SSID of a;b is written as S:a\;b; with the backslash added in
                    // front of the semicolon.
                    qrcontent += "S:"+wifiSSIDView.getText().toString().replaceAll("([\\\\;,:\"])", "\\\\$1")+";";
                    // With no-password checked, P stays empty even if a password was typed, giving
                    // "P:;".
                    qrcontent += "P:"+(wifiSecurityGroup.getCheckedRadioButtonId() != R.id.qr_create_wifi_security_nopass?wifiPWDView.getText().toString().replaceAll("([\\\\;,:\"])", "\\\\$1"):"")+";";
                    qrcontent += "H:"+ViewFindUtils.getView(view,wifiHideGroup.getCheckedRadioButtonId()).getTag()+";";
                    qrcontent += ";";
                }

                if("qr_vcard".equalsIgnoreCase(type)){
                    // Fields are checked in order: name, phone, company, position, email, address.
                    // The first one that fails shows its own hint and stops the build. Email must
                    // also contain "@".
                    if(vcardNameView.getText().toString().isEmpty()){
                        ToastUtils.show(activity,R.string.qr_create_vcard_name_hint);
                        return;
                    }
                    if(vcardPhoneView.getText().toString().isEmpty()){
                        ToastUtils.show(activity,R.string.qr_create_vcard_phone_hint);
                        return;
                    }
                    if(vcardCompanyView.getText().toString().isEmpty()){
                        ToastUtils.show(activity,R.string.qr_create_vcard_company_hint);
                        return;
                    }
                    if(vcardPositionView.getText().toString().isEmpty()){
                        ToastUtils.show(activity,R.string.qr_create_vcard_position_hint);
                        return;
                    }
                    if(vcardEmailView.getText().toString().isEmpty() || !vcardEmailView.getText().toString().contains("@")){
                        ToastUtils.show(activity,R.string.qr_create_vcard_email_hint);
                        return;
                    }

                    if(vcardAddressView.getText().toString().isEmpty()){
                        ToastUtils.show(activity,R.string.qr_create_vcard_address_hint);
                        return;
                    }

                    // One property per line, joined with "\n", from BEGIN:VCARD and VERSION:3.0 to
                    // END:VCARD.
                    qrcontent += "BEGIN:VCARD\n";
                    qrcontent += "VERSION:3.0\n";
                    // Field text is written as typed, with no escaping, unlike the Wi-Fi branch.
                    qrcontent += "N:"+vcardNameView.getText().toString();
                    qrcontent += "\nTEL:"+vcardPhoneView.getText().toString();
                    qrcontent += "\nORG:"+vcardCompanyView.getText().toString();
                    qrcontent += "\nTITLE:"+vcardPositionView.getText().toString();
                    qrcontent += "\nEMAIL:"+vcardEmailView.getText().toString();
                    qrcontent += "\nADR;WORK:"+vcardAddressView.getText().toString();
                    qrcontent += "\nEND:VCARD";
                }

                // width and height are the argument strings, "1080" unless supplied. forColor and
                // bgColor carry any picker changes.
                startActivity(new Intent(activity, QrPreviewActivity.class).putExtra("type",type).putExtra("content",qrcontent).putExtra("forColor",forColor).putExtra("bgColor",bgColor).putExtra("width",width).putExtra("height",height));
            }
        });


        // Each row is visible only for its own type, and the URL tip row goes with the URL type.
        ViewFindUtils.setVisible(view,R.id.qr_create_text_layout,"qr_text".equalsIgnoreCase(type));

        ViewFindUtils.setVisible(view,R.id.qr_create_url_layout,"qr_url".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_url_tip_layout,"qr_url".equalsIgnoreCase(type));

        ViewFindUtils.setVisible(view,R.id.qr_create_wifi_ssid_layout,"qr_wifi".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_wifi_pwd_layout,"qr_wifi".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_wifi_security_layout,"qr_wifi".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_wifi_hide_layout,"qr_wifi".equalsIgnoreCase(type));

        ViewFindUtils.setVisible(view,R.id.qr_create_vcard_name_layout,"qr_vcard".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_vcard_phone_layout,"qr_vcard".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_vcard_company_layout,"qr_vcard".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_vcard_position_layout,"qr_vcard".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_vcard_email_layout,"qr_vcard".equalsIgnoreCase(type));
        ViewFindUtils.setVisible(view,R.id.qr_create_vcard_address_layout,"qr_vcard".equalsIgnoreCase(type));

        ViewFindUtils.setOnClickListener(view, R.id.qr_create_url_http, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFindUtils.append(view, R.id.qr_create_url, "http://");
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.qr_create_url_https, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFindUtils.append(view, R.id.qr_create_url, "https://");
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.qr_create_url_www, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFindUtils.append(view, R.id.qr_create_url, "www.");
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.qr_create_url_com, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFindUtils.append(view, R.id.qr_create_url, ".com");
            }
        });
        ViewFindUtils.setOnClickListener(view, R.id.qr_create_url_cn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewFindUtils.append(view, R.id.qr_create_url, ".cn");
            }
        });

    }

    @Override
    public void onInitData() {
        // The banner goes into the qr_create_ad_layout container, whatever the type.
        ViewGroup adLayout = ViewFindUtils.findView(view, R.id.qr_create_ad_layout);
        new AdPlus().loadBannerAd(activity, adLayout, null);
    }
}
