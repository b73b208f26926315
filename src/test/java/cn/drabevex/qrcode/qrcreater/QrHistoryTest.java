/*
 * Robolectric tests of the history screen. setUp stores three entries through QrHistoryUtils
 * before opening history from the home button, so the screen loads them on its first pass. It
 * keeps the activity and its RecyclerView in fields for the row and clear helpers. The tests check
 * the row order and text, deleting one row and clearing all, the reload from the empty text, and
 * reopening a row's preview.
 */
package cn.drabevex.qrcode.qrcreater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.drabevex.qrcode.qrcreater.ui.MainActivity;
import cn.drabevex.qrcode.qrcreater.ui.QrHistoryActivity;
import cn.drabevex.qrcode.qrcreater.ui.QrHistoryUtils;
import cn.drabevex.qrcode.qrcreater.ui.QrPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class QrHistoryTest {

    /**
     * An entry is six parts joined by "__": type, content, foreground, background, width and
     * height. tappingARowReopensItsPreview sees them split back into the preview extras.
     */
    private static final String TEXT = "qr_text__hello__#FF000000__#FFFFFFFF__1080__1080";
    private static final String WIFI = "qr_wifi__WIFI:T:WPA;S:home;P:pw;H:false;;__#FF1E88E5__#FFFFFFFF__500__500";

    private QrHistoryActivity history;
    private RecyclerView list;

    @Before
    public void setUp() {
        QrHistoryUtils.add(RuntimeEnvironment.getApplication(), TEXT);
        QrHistoryUtils.add(RuntimeEnvironment.getApplication(), WIFI);
        // The list that follows shows two rows with the text entry first. This entry, which
        // differs from TEXT only by a trailing space, is therefore expected to count as the same
        // entry and make it the newest, rather than add a third row.
        QrHistoryUtils.add(RuntimeEnvironment.getApplication(), TEXT + " ");
        MainActivity main = StartTest.home();
        Robo.click(main, R.id.qr_home_history);
        history = Robo.next(main, QrHistoryActivity.class);
        list = history.findViewById(cn.drabevex.android.R.id.swipe_target);
        Robo.idle();
    }

    private String row(int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private void clear() {
        // The Clear action is the first child of the title bar's third child. The assertion guards
        // against tapping the wrong view if the layout shifts.
        TextView action = (TextView) ((ViewGroup) ((ViewGroup) history.findViewById(R.id.titlebar)).getChildAt(2)).getChildAt(0);
        assertEquals("Clear", action.getText().toString());
        action.performClick();
        Robo.idle();
    }

    @Test
    public void listsEntriesNewestFirstWithWifiMadeReadable() {
        assertEquals(2, list.getChildCount());
        assertEquals("Text", row(0, R.id.qr_history_item_type));
        // The logo is set off the main thread, so waitFor keeps running the main looper until row
        // 1's image appears.
        Robo.waitFor(() -> ((ImageView) list.getChildAt(1).findViewById(R.id.qr_history_item_logo)).getDrawable() != null);
        assertEquals("hello", row(0, R.id.qr_history_item_text));
        assertEquals("Wi-Fi", row(1, R.id.qr_history_item_type));
        // Wi-Fi content is shown as labelled lines, with H:false displayed as "Hidden:No".
        assertEquals("Security:WPA\nSSID:home\nPassword:pw\nHidden:No", row(1, R.id.qr_history_item_text));
    }

    @Test
    public void deleteOneThenClearAllDownToTheEmptyText() {
        assertEquals("Delete", row(0, R.id.qr_history_item_delete));
        list.getChildAt(0).findViewById(R.id.qr_history_item_delete).performClick();
        Robo.idle();
        assertEquals(1, list.getChildCount());
        assertEquals("Wi-Fi", row(0, R.id.qr_history_item_type));

        // The clock moves on one second before the first clear and not before the second. Only the
        // second clear is ignored, so the entry added in between survives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clear();
        assertEquals(0, QrHistoryUtils.list(history).size());
        // After the clear, the refresh layout is hidden and the second child of the loading layout
        // shows the empty message.
        assertEquals(View.GONE, history.findViewById(cn.drabevex.android.R.id.refresh_layout).getVisibility());
        ViewGroup loading = history.findViewById(cn.drabevex.android.R.id.loading_layout);
        TextView empty = (TextView) loading.getChildAt(1);
        assertEquals("Nothing here yet. Tap to reload.", empty.getText().toString());

        QrHistoryUtils.add(history, TEXT);
        clear(); // a second tap in quick succession is ignored
        assertEquals(1, QrHistoryUtils.list(history).size());
        // Tapping the empty message reloads the list, which now finds the entry added after the
        // clear.
        empty.performClick();
        Robo.idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void tappingARowReopensItsPreview() {
        list.getChildAt(1).performClick();
        Intent intent = Robo.next(history, QrPreviewActivity.class).getIntent();
        assertEquals("qr_wifi", intent.getStringExtra("type"));
        assertEquals("WIFI:T:WPA;S:home;P:pw;H:false;;", intent.getStringExtra("content"));
        assertEquals("#FF1E88E5", intent.getStringExtra("forColor"));
        assertEquals("500", intent.getStringExtra("height"));
        // Reopening moves the Wi-Fi entry to the front of the stored list.
        assertTrue(QrHistoryUtils.list(history).get(0).startsWith("qr_wifi"));
    }
}
