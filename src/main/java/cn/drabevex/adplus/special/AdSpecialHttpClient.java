/*
 * Builds URLs from the ad_special_server string and makes blocking GET requests on an io thread.
 * observeToEasyObject fetches an ad and parses it into EasyObjectEvent of the given class. The
 * static report methods send the opened and clicked pings without passing on the answer.
 */
package cn.drabevex.adplus.special;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.eventbus.bean.EasyObjectEvent;
import cn.drabevex.easyandroid.util.LogUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Talks to the ad server whose address is the string ad_special_server: GET ad?slot=..
 * answers {code, message, data}; opened?id=.. and clicked?id=.. take the reports.
 */
public class AdSpecialHttpClient {

    private final String url;

    private AdSpecialHttpClient(String url) {
        this.url = url;
    }

    public static AdSpecialHttpClient adSpecial(Context context, String slot) {
        // For slot "home banner" this gives the server string followed by
        // "ad?slot=home%20banner&package=" and the encoded package name.
        return new AdSpecialHttpClient(url(context, "ad", "slot", slot) + "&package=" + Uri.encode(context.getPackageName()));
    }

    /**
     * Fetches on an io thread and hands the parsed answer on the main thread.
     */
    public <T> Observable<EasyObjectEvent<T>> observeToEasyObject(Class<T> cls) {
        // The parameterized type makes Gson build data as an instance of cls; a raw
        // EasyObjectEvent type would leave data as a generic map.
        return Observable.fromCallable(() -> new Gson().<EasyObjectEvent<T>>fromJson(get(url),
                        TypeToken.getParameterized(EasyObjectEvent.class, cls).getType()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static void adSpecialOnOpened(Context context, String specialId) {
        report(url(context, "opened", "id", specialId));
    }

    public static void adSpecialOnClicked(Context context, String specialId) {
        report(url(context, "clicked", "id", specialId));
    }

    private static String url(Context context, String path, String name, String value) {
        // The server string is joined with no separator, so it must end with one, for example a
        // trailing slash.
        return context.getString(R.string.ad_special_server) + path + "?" + name + "=" + Uri.encode(value);
    }

    private static void report(String url) {
        // The answer is discarded, and a failure is only logged with its URL, so the caller never
        // learns of it.
        Observable.fromCallable(() -> get(url)).subscribeOn(Schedulers.io())
                .subscribe(answer -> { }, throwable -> LogUtils.e(throwable, url));
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A slow server makes the call throw after 5 s to connect or 10 s between reads.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The body is always decoded as UTF-8, whatever charset the response declares.
            return out.toString(StandardCharsets.UTF_8.name());
        } finally {
            // Runs even when getInputStream throws, which it does for HTTP error codes.
            connection.disconnect();
        }
    }
}
