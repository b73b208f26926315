/*
 * One Robolectric test calls each overload of c$$ExternalSyntheticApiModelOutline0.m with
 * keystore, zip, activity and RxJava stage arguments, and asserts on what each returns or leaves
 * behind. It expects a non-null result, a builder keeping the "key" alias, an object whose
 * getFile() is "disk", a zip entry found by its non-ASCII name, a recorded permission request
 * code, and true for every stage object.
 */
package com.tencent.open.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.security.keystore.KeyProperties;

import com.ss.android.socialbase.appdownloader.view.DownloadHandleNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.jdk8.FlowableFirstStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableLastStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableSingleStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.ObservableFirstStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableLastStageObserver;
import io.reactivex.rxjava3.internal.jdk8.ObservableSingleStageObserver;

@RunWith(RobolectricTestRunner.class)
public class ForwardersTest {

    @Test
    public void eachForwarderDoesWhatItWraps() throws Exception {
        assertNotNull(c$$ExternalSyntheticApiModelOutline0.m());
        assertEquals("key", c$$ExternalSyntheticApiModelOutline0.m("key", KeyProperties.PURPOSE_SIGN).build().getKeystoreAlias());
        assertEquals("disk", c$$ExternalSyntheticApiModelOutline0.m("disk").getFile());

        // The temp zip holds one empty entry whose non-ASCII name is written as UTF-8. Both
        // lookups pass the same charset, once with the File and once with its path.
        File zip = File.createTempFile("forwarders", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip), StandardCharsets.UTF_8)) {
            out.putNextEntry(new ZipEntry("größe.txt"));
        }
        assertNotNull(c$$ExternalSyntheticApiModelOutline0.m(zip, StandardCharsets.UTF_8).getEntry("größe.txt"));
        assertNotNull(c$$ExternalSyntheticApiModelOutline0.m(zip.getPath(), StandardCharsets.UTF_8).getEntry("größe.txt"));

        // A real activity lets the shadow record the permission request, and 7 is simply the
        // request code checked afterwards.
        DownloadHandleNotificationActivity activity = Robolectric.buildActivity(DownloadHandleNotificationActivity.class).setup().get();
        c$$ExternalSyntheticApiModelOutline0.m(activity, new String[]{Manifest.permission.CAMERA}, 7);
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Each stage operator gets a default of 0. The cast to the matching internal observer or
        // subscriber class throws ClassCastException if RxJava returns another type, failing the
        // test before m is reached.
        assertTrue(c$$ExternalSyntheticApiModelOutline0.m((ObservableSingleStageObserver<?>) Observable.just(1).singleStage(0)));
        assertTrue(c$$ExternalSyntheticApiModelOutline0.m((ObservableFirstStageObserver<?>) Observable.just(1).firstStage(0)));
        assertTrue(c$$ExternalSyntheticApiModelOutline0.m((ObservableLastStageObserver<?>) Observable.just(1).lastStage(0)));
        assertTrue(c$$ExternalSyntheticApiModelOutline0.m((FlowableSingleStageSubscriber<?>) Flowable.just(1).singleStage(0)));
        assertTrue(c$$ExternalSyntheticApiModelOutline0.m((FlowableFirstStageSubscriber<?>) Flowable.just(1).firstStage(0)));
        assertTrue(c$$ExternalSyntheticApiModelOutline0.m((FlowableLastStageSubscriber<?>) Flowable.just(1).lastStage(0)));
    }
}
