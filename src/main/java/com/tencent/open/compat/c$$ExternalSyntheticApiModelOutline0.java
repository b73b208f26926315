/*
 * Wraps single platform and JDK calls in static one-line methods: building a decorated custom-view
 * notification style, a keystore key-spec builder, a file-system exception or a zip file opened
 * with a chosen charset, plus forwarding a permission request to an activity and asking RxJava
 * stage observers and subscribers whether they are done. The methods share no state and call no
 * one another, so callers may use them in any order. Three of them have empty bodies and do
 * nothing.
 */
package com.tencent.open.compat;

import android.app.Notification;
import android.security.keystore.KeyGenParameterSpec;

import com.ss.android.socialbase.appdownloader.view.DownloadHandleNotificationActivity;

import io.reactivex.rxjava3.internal.jdk8.FlowableFirstStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableLastStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableSingleStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.ObservableFirstStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableLastStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableSingleStageObserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.FileSystemException;
import java.util.zip.ZipFile;

public final /* synthetic */ class c$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ Notification.DecoratedCustomViewStyle m() {
        return new Notification.DecoratedCustomViewStyle();
    }

    /**
     * The int is the key's purposes bitmask, which is passed through unchanged.
     */
    public static /* synthetic */ KeyGenParameterSpec.Builder m(String str, int i) {
        return new KeyGenParameterSpec.Builder(str, i);
    }

    public static /* synthetic */ FileSystemException m(String str) {
        return new FileSystemException(str);
    }

    /**
     * The charset decodes entry names and comments not flagged as UTF-8, and opening fails with an
     * IOException if the file cannot be read as a zip.
     */
    public static /* synthetic */ ZipFile m(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }

    public static /* synthetic */ ZipFile m(String str, Charset charset) throws IOException {
        return new ZipFile(str, charset);
    }

    public static /* synthetic */ void m_4() {
    }

    /**
     * The permission result comes back through the activity's onRequestPermissionsResult callback
     * with the same request code.
     */
    public static /* synthetic */ void m(DownloadHandleNotificationActivity downloadHandleNotificationActivity, String[] strArr, int i) {
        downloadHandleNotificationActivity.requestPermissions(strArr, i);
    }

    /**
     * Each of these stage types is a CompletableFuture, so isDone is true once it has completed
     * normally, completed exceptionally or been cancelled.
     */
    public static /* synthetic */ boolean m(ObservableSingleStageObserver observableSingleStageObserver) {
        return observableSingleStageObserver.isDone();
    }

    public static /* synthetic */ boolean m(ObservableLastStageObserver observableLastStageObserver) {
        return observableLastStageObserver.isDone();
    }

    public static /* synthetic */ boolean m(ObservableFirstStageObserver observableFirstStageObserver) {
        return observableFirstStageObserver.isDone();
    }

    public static /* synthetic */ boolean m(FlowableSingleStageSubscriber flowableSingleStageSubscriber) {
        return flowableSingleStageSubscriber.isDone();
    }

    public static /* synthetic */ boolean m(FlowableLastStageSubscriber flowableLastStageSubscriber) {
        return flowableLastStageSubscriber.isDone();
    }

    public static /* synthetic */ boolean m(FlowableFirstStageSubscriber flowableFirstStageSubscriber) {
        return flowableFirstStageSubscriber.isDone();
    }

    public static /* synthetic */ void m$1() {
    }

    public static /* synthetic */ void m$2() {
    }
}
