package cn.drabevex.qrcode.qrcreater;

public final class R {
    private R() {}

    public static final class drawable {
        public static int edit_white_normal_background = 0x7f0800b9;
        public static int home_barcode = 0x7f080123;
        public static int home_history = 0x7f080124;
        public static int home_mine = 0x7f080125;
        public static int home_setting = 0x7f080126;
        public static int ic_action_del2 = 0x7f080131;
        public static int qrcode_type_qr_audio = 0x7f0801b2;
        public static int qrcode_type_qr_calendar = 0x7f0801b3;
        public static int qrcode_type_qr_contact = 0x7f0801b4;
        public static int qrcode_type_qr_email = 0x7f0801b5;
        public static int qrcode_type_qr_file = 0x7f0801b6;
        public static int qrcode_type_qr_image = 0x7f0801b7;
        public static int qrcode_type_qr_location = 0x7f0801b8;
        public static int qrcode_type_qr_phone = 0x7f0801b9;
        public static int qrcode_type_qr_sms = 0x7f0801ba;
        public static int qrcode_type_qr_text = 0x7f0801bb;
        public static int qrcode_type_qr_url = 0x7f0801bc;
        public static int qrcode_type_qr_vcard = 0x7f0801bd;
        public static int qrcode_type_qr_video = 0x7f0801be;
        public static int qrcode_type_qr_wifi = 0x7f0801bf;
        public static int radio_normal = 0x7f0801c0;
        public static int radio_selected = 0x7f0801c1;
        public static int radio_selector = 0x7f0801c2;
        public static int tag_background = 0x7f0801cc;
        public static int white_button_action_round_selector = 0x7f0802ca;

        private drawable() {}
    }

    public static final class color {
        public static int easy_action_color = 0x7f0604a4;
        public static int easy_action_pressed_color = 0x7f0604a5;
        public static int titlebar_background = 0x7f0607a4;

        private color() {}
    }

    public static final class id {
        public static int qr_create_ad_layout = 0x7f0a0368;
        public static int qr_create_bgcolor = 0x7f0a0369;
        public static int qr_create_bgcolor_layout = 0x7f0a036a;
        public static int qr_create_forcolor = 0x7f0a036b;
        public static int qr_create_forcolor_layout = 0x7f0a036c;
        public static int qr_create_make = 0x7f0a036d;
        public static int qr_create_text = 0x7f0a036e;
        public static int qr_create_text_layout = 0x7f0a036f;
        public static int qr_create_url = 0x7f0a0370;
        public static int qr_create_url_cn = 0x7f0a0371;
        public static int qr_create_url_com = 0x7f0a0372;
        public static int qr_create_url_http = 0x7f0a0373;
        public static int qr_create_url_https = 0x7f0a0374;
        public static int qr_create_url_layout = 0x7f0a0375;
        public static int qr_create_url_tip_layout = 0x7f0a0376;
        public static int qr_create_url_www = 0x7f0a0377;
        public static int qr_create_vcard_address = 0x7f0a0378;
        public static int qr_create_vcard_address_layout = 0x7f0a0379;
        public static int qr_create_vcard_company = 0x7f0a037a;
        public static int qr_create_vcard_company_layout = 0x7f0a037b;
        public static int qr_create_vcard_email = 0x7f0a037c;
        public static int qr_create_vcard_email_layout = 0x7f0a037d;
        public static int qr_create_vcard_name = 0x7f0a037e;
        public static int qr_create_vcard_name_layout = 0x7f0a037f;
        public static int qr_create_vcard_phone = 0x7f0a0380;
        public static int qr_create_vcard_phone_layout = 0x7f0a0381;
        public static int qr_create_vcard_position = 0x7f0a0382;
        public static int qr_create_vcard_position_layout = 0x7f0a0383;
        public static int qr_create_wifi_hide_layout = 0x7f0a0384;
        public static int qr_create_wifi_hide_no = 0x7f0a0385;
        public static int qr_create_wifi_hide_radio_group = 0x7f0a0386;
        public static int qr_create_wifi_hide_yes = 0x7f0a0387;
        public static int qr_create_wifi_pwd = 0x7f0a0388;
        public static int qr_create_wifi_pwd_layout = 0x7f0a0389;
        public static int qr_create_wifi_security_layout = 0x7f0a038a;
        public static int qr_create_wifi_security_nopass = 0x7f0a038b;
        public static int qr_create_wifi_security_radio_group = 0x7f0a038c;
        public static int qr_create_wifi_security_wep = 0x7f0a038d;
        public static int qr_create_wifi_security_wpa2 = 0x7f0a038e;
        public static int qr_create_wifi_security_wpa3 = 0x7f0a038f;
        public static int qr_create_wifi_ssid = 0x7f0a0390;
        public static int qr_create_wifi_ssid_layout = 0x7f0a0391;
        public static int qr_history_ad_layout = 0x7f0a0392;
        public static int qr_history_item_delete = 0x7f0a0393;
        public static int qr_history_item_logo = 0x7f0a0394;
        public static int qr_history_item_text = 0x7f0a0395;
        public static int qr_history_item_type = 0x7f0a0396;
        public static int qr_home_ad_layout = 0x7f0a0397;
        public static int qr_home_barcode = 0x7f0a0398;
        public static int qr_home_create_title = 0x7f0a0399;
        public static int qr_home_history = 0x7f0a039a;
        public static int qr_home_mine = 0x7f0a039b;
        public static int qr_home_other_title = 0x7f0a039c;
        public static int qr_home_setting = 0x7f0a039d;
        public static int qr_preview_ad_layout = 0x7f0a039e;
        public static int qr_preview_preview = 0x7f0a039f;
        public static int qr_preview_preview_layout = 0x7f0a03a0;
        public static int qr_preview_save = 0x7f0a03a1;
        public static int qr_preview_scroll_layout = 0x7f0a03a2;
        public static int qrcode_type_qr_audio = 0x7f0a03a3;
        public static int qrcode_type_qr_calendar = 0x7f0a03a4;
        public static int qrcode_type_qr_contact = 0x7f0a03a5;
        public static int qrcode_type_qr_email = 0x7f0a03a6;
        public static int qrcode_type_qr_file = 0x7f0a03a7;
        public static int qrcode_type_qr_image = 0x7f0a03a8;
        public static int qrcode_type_qr_location = 0x7f0a03a9;
        public static int qrcode_type_qr_phone = 0x7f0a03aa;
        public static int qrcode_type_qr_sms = 0x7f0a03ab;
        public static int qrcode_type_qr_text = 0x7f0a03ac;
        public static int qrcode_type_qr_url = 0x7f0a03ad;
        public static int qrcode_type_qr_vcard = 0x7f0a03ae;
        public static int qrcode_type_qr_video = 0x7f0a03af;
        public static int qrcode_type_qr_wifi = 0x7f0a03b0;
        public static int titlebar = 0x7f0a0452;
        public static int user_fragment = 0x7f0a04c7;

        private id() {}
    }

    public static final class layout {
        public static int qr_create_fragment = 0x7f0d00eb;
        public static int qr_history_fragment = 0x7f0d00ec;
        public static int qr_history_item = 0x7f0d00ed;
        public static int qr_home_fragment = 0x7f0d00ee;
        public static int qr_preview_fragment = 0x7f0d00ef;
        public static int user_activity = 0x7f0d010b;

        private layout() {}
    }

    public static final class mipmap {
        public static int icon_launcher = 0x7f0f0000;

        private mipmap() {}
    }

    public static final class string {
        public static int ad_plus_ad_percent = 0x7f120025;
        public static int ad_plus_app_id_admob = 0x7f120027;
        public static int ad_plus_app_id_csj = 0x7f120028;
        public static int ad_plus_app_id_gdt = 0x7f120029;
        public static int ad_plus_app_id_huawei = 0x7f12002a;
        public static int ad_plus_app_id_pangle = 0x7f12002b;
        public static int ad_plus_app_name = 0x7f12002d;
        public static int ad_plus_banner_id_admob = 0x7f12002e;
        public static int ad_plus_banner_id_csj = 0x7f12002f;
        public static int ad_plus_banner_id_gdt = 0x7f120030;
        public static int ad_plus_banner_id_huawei = 0x7f120031;
        public static int ad_plus_banner_id_pangle = 0x7f120032;
        public static int ad_plus_banner_width_height = 0x7f120034;
        public static int ad_plus_interstitial_full_id_admob = 0x7f120035;
        public static int ad_plus_interstitial_full_id_csj = 0x7f120036;
        public static int ad_plus_interstitial_full_id_gdt = 0x7f120037;
        public static int ad_plus_interstitial_full_id_huawei = 0x7f120038;
        public static int ad_plus_interstitial_full_id_pangle = 0x7f120039;
        public static int ad_plus_interstitial_id_admob = 0x7f12003b;
        public static int ad_plus_interstitial_id_csj = 0x7f12003c;
        public static int ad_plus_interstitial_id_gdt = 0x7f12003d;
        public static int ad_plus_interstitial_id_huawei = 0x7f12003e;
        public static int ad_plus_interstitial_id_pangle = 0x7f12003f;
        public static int ad_plus_native_id_admob = 0x7f120041;
        public static int ad_plus_native_id_csj = 0x7f120042;
        public static int ad_plus_native_id_gdt = 0x7f120043;
        public static int ad_plus_native_id_huawei = 0x7f120044;
        public static int ad_plus_native_id_pangle = 0x7f120045;
        public static int ad_plus_native_width_height = 0x7f120047;
        public static int ad_plus_reward_id_admob = 0x7f120048;
        public static int ad_plus_reward_id_csj = 0x7f120049;
        public static int ad_plus_reward_id_gdt = 0x7f12004a;
        public static int ad_plus_reward_id_huawei = 0x7f12004b;
        public static int ad_plus_reward_id_pangle = 0x7f12004c;
        public static int ad_plus_show_free_dialog = 0x7f12004e;
        public static int ad_plus_splash_id_admob = 0x7f120050;
        public static int ad_plus_splash_id_csj = 0x7f120051;
        public static int ad_plus_splash_id_gdt = 0x7f120052;
        public static int ad_plus_splash_id_huawei = 0x7f120053;
        public static int ad_plus_splash_id_pangle = 0x7f120054;
        public static int ad_plus_test_device_hashed_id = 0x7f120056;
        public static int app_name = 0x7f12009a;
        public static int empty = 0x7f12012a;
        public static int navigation_bar_color_enable = 0x7f120254;
        public static int qr_create_bgcolor = 0x7f12027b;
        public static int qr_create_capacity = 0x7f12027c;
        public static int qr_create_charset = 0x7f12027d;
        public static int qr_create_desc = 0x7f12027e;
        public static int qr_create_etc = 0x7f12027f;
        public static int qr_create_forcolor = 0x7f120280;
        public static int qr_create_make = 0x7f120281;
        public static int qr_create_make_fail = 0x7f120282;
        public static int qr_create_make_fail_message = 0x7f120283;
        public static int qr_create_preview = 0x7f120284;
        public static int qr_create_size = 0x7f120285;
        public static int qr_create_text = 0x7f120286;
        public static int qr_create_text_hint = 0x7f120287;
        public static int qr_create_type = 0x7f120288;
        public static int qr_create_url = 0x7f120289;
        public static int qr_create_url_hint = 0x7f12028a;
        public static int qr_create_vcard_address = 0x7f12028b;
        public static int qr_create_vcard_address_hint = 0x7f12028c;
        public static int qr_create_vcard_company = 0x7f12028d;
        public static int qr_create_vcard_company_hint = 0x7f12028e;
        public static int qr_create_vcard_email = 0x7f12028f;
        public static int qr_create_vcard_email_hint = 0x7f120290;
        public static int qr_create_vcard_name = 0x7f120291;
        public static int qr_create_vcard_name_hint = 0x7f120292;
        public static int qr_create_vcard_phone = 0x7f120293;
        public static int qr_create_vcard_phone_hint = 0x7f120294;
        public static int qr_create_vcard_position = 0x7f120295;
        public static int qr_create_vcard_position_hint = 0x7f120296;
        public static int qr_create_wifi_hide = 0x7f120297;
        public static int qr_create_wifi_hide_no = 0x7f120298;
        public static int qr_create_wifi_hide_yes = 0x7f120299;
        public static int qr_create_wifi_pwd = 0x7f12029a;
        public static int qr_create_wifi_pwd_hint = 0x7f12029b;
        public static int qr_create_wifi_security = 0x7f12029c;
        public static int qr_create_wifi_security_none = 0x7f12029d;
        public static int qr_create_wifi_security_wep = 0x7f12029e;
        public static int qr_create_wifi_security_wpa2 = 0x7f12029f;
        public static int qr_create_wifi_security_wpa3 = 0x7f1202a0;
        public static int qr_create_wifi_ssid = 0x7f1202a1;
        public static int qr_create_wifi_ssid_hint = 0x7f1202a2;
        public static int qr_home_barcode = 0x7f1202a3;
        public static int qr_home_create_title = 0x7f1202a4;
        public static int qr_home_history = 0x7f1202a5;
        public static int qr_home_mine = 0x7f1202a6;
        public static int qr_home_other_title = 0x7f1202a7;
        public static int qr_home_setting = 0x7f1202a8;
        public static int qr_preview_save = 0x7f1202a9;
        public static int qr_preview_save_success = 0x7f1202aa;
        public static int qr_preview_title = 0x7f1202ab;
        public static int qrcode_type_qr_audio = 0x7f1202ac;
        public static int qrcode_type_qr_calendar = 0x7f1202ad;
        public static int qrcode_type_qr_contact = 0x7f1202ae;
        public static int qrcode_type_qr_email = 0x7f1202af;
        public static int qrcode_type_qr_file = 0x7f1202b0;
        public static int qrcode_type_qr_image = 0x7f1202b1;
        public static int qrcode_type_qr_location = 0x7f1202b2;
        public static int qrcode_type_qr_phone = 0x7f1202b3;
        public static int qrcode_type_qr_sms = 0x7f1202b4;
        public static int qrcode_type_qr_text = 0x7f1202b5;
        public static int qrcode_type_qr_url = 0x7f1202b6;
        public static int qrcode_type_qr_vcard = 0x7f1202b7;
        public static int qrcode_type_qr_video = 0x7f1202b8;
        public static int qrcode_type_qr_wifi = 0x7f1202b9;
        public static int setting_push_switch_layout_visible = 0x7f1202e5;
        public static int social_weixin_appid = 0x7f120310;
        public static int social_weixin_appsecret = 0x7f120311;
        public static int social_weixin_miniapp_ghid = 0x7f120312;

        private string() {}
    }
}
