/*
 * Stand-in for an ad SDK's download-notification activity, named by
 * c$$ExternalSyntheticApiModelOutline0; the SDK is not rebuilt, and this is a plain Activity.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadHandleNotificationActivity extends Activity {
}
