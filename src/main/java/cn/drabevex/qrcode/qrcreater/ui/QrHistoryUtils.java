/*
 * Stores QR history under one preference list key, "qr_history_key". Each entry is keyed by the
 * MD5 of its trimmed content, so add and remove must receive the same text, and strings that
 * differ only in outer whitespace share a key. list returns the stored values.
 */
package cn.drabevex.qrcode.qrcreater.ui;

import android.content.Context;

import cn.drabevex.easyandroid.util.PreferencesUtils;
import cn.drabevex.easyandroid.util.encryption.MD5Utils;

import java.util.List;

public class QrHistoryUtils {

    public static void add(Context mContext, String content) {
        PreferencesUtils.listItemAdd(mContext, "qr_history_key", MD5Utils.md5(content.trim()), content);
    }

    public static void remove(Context mContext, String content) {
        PreferencesUtils.listItemRemove(mContext, "qr_history_key", MD5Utils.md5(content.trim()));
    }

    public static void clear(Context mContext) {
        PreferencesUtils.listClear(mContext, "qr_history_key");
    }

    public static List<String> list(Context mContext) {
        return PreferencesUtils.listGet(mContext, "qr_history_key", String.class, true);
    }
}
