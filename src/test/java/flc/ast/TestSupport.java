package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;

import app.emoji.EmojiHistoryStore;
import app.emoji.EmojiRecordStore;
import app.emoji.EmojiResponseConverter;
import app.emoji.RecentEmojiHistory;

import java.util.Base64;
import java.util.function.BooleanSupplier;

/** Test data, the wait for background work and the album's size. */
final class TestSupport {
    /** A 40 x 20 red PNG. */
    static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAACgAAAAUCAIAAABwJOjsAAAAJElEQVR42mN4amk6IIhh1OJRi0ctHrV41OJRi0ctHrV45FgMAIjCI50gCSGtAAAAAElFTkSuQmCC");

    /** Runs the main looper until background work has made the condition true. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** How many images MediaStore holds. */
    static int albumSize() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** Forgets the saved lists' singletons, as a new process would. */
    static void restartStores() {
        EmojiHistoryStore.instance = null;
        EmojiRecordStore.instance = null;
        EmojiResponseConverter.instance = null;
        RecentEmojiHistory.instance = null;
    }
}
