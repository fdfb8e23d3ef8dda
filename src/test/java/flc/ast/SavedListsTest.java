/*
 * Checks the four saved lists that FavoriteActivity shows, chosen by its type extra, against the
 * singleton stores behind them. my_history uses EmojiHistoryStore, my_load uses
 * RecentEmojiHistory, favorite_wallpaper uses EmojiRecordStore, and favorite_head uses
 * EmojiResponseConverter saved through HeadSaver. Tests fill the stores and drop the singletons
 * with TestSupport.restartStores, so the next getInstance works from what was persisted. They then
 * count the item views of rvList. The RecyclerView stub makes a view for every item, so that child
 * count is the list's length.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nfah.anfilqh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.emoji.EmojiHistoryStore;
import app.emoji.EmojiRecordStore;
import app.emoji.EmojiResponseConverter;
import app.emoji.RecentEmojiHistory;
import flc.ast.activity.FavoriteActivity;
import store.HeadSaver;

@RunWith(RobolectricTestRunner.class)
public class SavedListsTest {
    /**
     * Starts each test with no singletons loaded, so nothing a previous test left in memory shows
     * up.
     */
    @Before
    public void newProcess() {
        TestSupport.restartStores();
    }

    /**
     * The type extra picks which list, title and store the screen uses.
     */
    private static FavoriteActivity open(String type) {
        return Robolectric.buildActivity(FavoriteActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static int shown(FavoriteActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rvList)).getChildCount();
    }

    /** What the screens do to fill each list. */
    private static void fillAllLists() {
        // Gives the four lists 2, 1, 2 and 3 entries, the counts the restart test expects.
        EmojiHistoryStore.getInstance().addRecord("/h1.png");
        EmojiHistoryStore.getInstance().addRecord("/h2.png");
        RecentEmojiHistory.getInstance().addRecord("/d1.png");
        EmojiRecordStore.getInstance().saveHistory(new ArrayList<>(List.of("/c1.png", "/c2.png")));
        // The head list is set on the converter's field and then saved through HeadSaver, which is
        // what lets it survive the restart.
        EmojiResponseConverter.getInstance().records = new ArrayList<>(List.of("/a1.png", "/a2.png", "/a3.png"));
        HeadSaver.saveRecords((List<String>) EmojiResponseConverter.getInstance().records);
    }

    @Test
    public void eachListShowsItsStoreAfterARestartAndClearSavesItEmpty() {
        fillAllLists();
        // Dropping the singletons and rerunning App.onCreate imitates a relaunch, so the counts
        // below come from what was saved.
        TestSupport.restartStores();
        ((App) RuntimeEnvironment.getApplication()).onCreate();

        String[][] lists = {{"my_history", "浏览记录", "2"}, {"my_load", "我的下载", "1"},
                {"favorite_wallpaper", "我收藏的壁纸", "2"}, {"favorite_head", "我收藏的头像", "3"}};
        for (String[] list : lists) {
            FavoriteActivity activity = open(list[0]);
            assertEquals(list[1], ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
            // The type is the assertion message, so a failure names the list it came from.
            assertEquals(list[0], Integer.parseInt(list[2]), shown(activity));
            activity.findViewById(R.id.ivClear).performClick();
            assertEquals(list[0], 0, shown(activity));
        }
        // After another restart every store loads empty. So clearing saved the empty list, not
        // just emptied the screen.
        TestSupport.restartStores();
        assertTrue(EmojiHistoryStore.getInstance().records.isEmpty());
        assertTrue(((List<?>) RecentEmojiHistory.getInstance().records).isEmpty());
        assertTrue(EmojiRecordStore.getInstance().getHistory().isEmpty());
        assertTrue(((List<?>) EmojiResponseConverter.getInstance().records).isEmpty());
    }

    @Test
    public void clearingAListThatWasNeverSavedDoesNotCrash() {
        for (String type : new String[] {"my_history", "my_load", "favorite_wallpaper", "favorite_head"}) {
            FavoriteActivity activity = open(type);
            activity.findViewById(R.id.ivClear).performClick();
            assertEquals(0, shown(activity));
        }
        // Clearing a list that was never saved leaves the history store's records null.
        assertNull(EmojiHistoryStore.getInstance().records);
    }

    @Test
    public void cancelTakesTheWallpaperOutOfTheCollectionAndClearEmptiesIt() {
        fillAllLists();
        FavoriteActivity activity = open("favorite_wallpaper");
        RecyclerView rv = activity.findViewById(R.id.rvList);
        rv.getChildAt(0).findViewById(R.id.ivCancelCollect).performClick();
        // Cancelling the first item removed /c1.png from the store at once.
        assertEquals(List.of("/c2.png"), EmojiRecordStore.getInstance().getHistory());
        // The open screen still shows both items; only a newly opened screen reads the shortened
        // list.
        assertEquals(2, shown(activity));
        assertEquals(1, shown(open("favorite_wallpaper")));

        activity.findViewById(R.id.ivClear).performClick();
        assertEquals(0, shown(open("favorite_wallpaper")));
        TestSupport.restartStores();
        // Still empty after a restart, so the clear was persisted.
        assertEquals(0, shown(open("favorite_wallpaper")));
    }

    @Test
    public void addingARecordTwiceKeepsOne() {
        EmojiHistoryStore.getInstance().addRecord("/h1.png");
        EmojiHistoryStore.getInstance().addRecord("/h1.png");
        // The empty path is not stored and the duplicate is dropped, so only /h1.png survives the
        // restart.
        EmojiHistoryStore.getInstance().addRecord("");
        RecentEmojiHistory.getInstance().addRecord("/d1.png");
        RecentEmojiHistory.getInstance().addRecord("/d1.png");
        TestSupport.restartStores();
        assertEquals(List.of("/h1.png"), EmojiHistoryStore.getInstance().records);
        assertEquals(List.of("/d1.png"), RecentEmojiHistory.getInstance().records);
    }
}
