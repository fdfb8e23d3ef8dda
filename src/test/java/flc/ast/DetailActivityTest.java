/*
 * Robolectric tests of the list screen, which is opened with a type extra and backed by a
 * MockWebServer that plays the resource API. Two known tag paths each answer with a JSON array of
 * three read_url entries pointing at the server's /images/ folder, and /images/ answers PNG bytes.
 * A path ending in /object answers a single JSON object, and every other path is a 404. Each test
 * points the API host property at the server and restarts the stores before opening screens, and
 * the property is cleared after the test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfah.anfilqh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.emoji.EmojiRecordStore;
import callback.ResourceListCallback;
import flc.ast.activity.DetailActivity;
import flc.ast.activity.IconDetailActivity;
import flc.ast.activity.WallpaperDetailActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import stark.common.api.StkApi;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * JUnit builds a new test instance per test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if (path.startsWith("/images/")) {
                    return new MockResponse().setBody(new Buffer().write(TestSupport.PNG));
                }
                if (path.endsWith("/object")) {
                    return new MockResponse().setBody("{\"read_url\":\"x\"}");
                }
                // Any tag other than these two answers 404, which the callback test uses as a
                // failing tag.
                if (!path.endsWith("/jC8ZbsOJFf5") && !path.endsWith("/TKfcjp6QOGg")) {
                    return new MockResponse().setResponseCode(404).setBody("unknown tag");
                }
                // Image URLs use the same host and port as the request, with the path swapped for
                // /images/ and the query dropped, so list items load through this server.
                String base = request.getRequestUrl().newBuilder().encodedPath("/images/").query(null).build().toString();
                return new MockResponse().setBody("[{\"read_url\":\"" + base + "1.png\"},{\"read_url\":\"" + base + "2.png\"},"
                        + "{\"read_url\":\"" + base + "3.png\"}]");
            }
        });
        server.start();
        // Routes the app's API calls to the mock server; it is set before restartStores and before
        // any activity is built.
        System.setProperty("stk.api.host", server.url("/").toString());
        TestSupport.restartStores();
    }

    @After
    public void stopServer() throws IOException {
        // Cleared so no later test sends requests to a server that has been shut down.
        System.clearProperty("stk.api.host");
        server.shutdown();
    }

    /**
     * setup() runs create, start and resume, so the list request is already under way when this
     * returns.
     */
    private DetailActivity open(String type) {
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("type", type)).setup();
        return controller.get();
    }

    private static RecyclerView list(DetailActivity activity) {
        return activity.findViewById(R.id.rvList);
    }

    @Test
    public void wallpaperListFetchesItsTagAndOpensAWallpaper() throws InterruptedException {
        DetailActivity activity = open("favoriteMost");
        assertEquals("大家都爱看的", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // Three children match the three read_url entries in the mocked answer.
        TestSupport.until(() -> list(activity).getChildCount() == 3);
        RecordedRequest request = server.takeRequest();
        // The first recorded request is the list call for favoriteMost, with page 1 and a page
        // size of 200.
        assertEquals("/resource/getTagResourceList/jC8ZbsOJFf5?page=1&pageSize=200", request.getPath());

        RecyclerView rv = list(activity);
        // Items 0 and 1 share a top edge and item 2 sits lower, so the wallpaper list lays out two
        // columns.
        assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(1).getTop());
        assertTrue(rv.getChildAt(2).getTop() > rv.getChildAt(0).getTop());
        ImageView image = rv.getChildAt(1).findViewById(R.id.ivItemImage);
        TestSupport.until(() -> image.getDrawable() instanceof BitmapDrawable);

        rv.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), next.getComponent().getClassName());
        // The clicked item's URL reaches the detail screen through a static field, not through the
        // intent.
        assertEquals(server.url("/images/2.png").toString(), WallpaperDetailActivity.mPhotoPath);

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headListShowsThreeColumnsAndOpensAnAvatar() {
        DetailActivity activity = open("choiceness_head");
        TestSupport.until(() -> list(activity).getChildCount() == 3);
        RecyclerView rv = list(activity);
        // Items 0 and 2 share a row, so the avatar list lays out three columns.
        assertEquals(rv.getChildAt(0).getTop(), rv.getChildAt(2).getTop());
        rv.getChildAt(0).performClick();
        assertEquals(IconDetailActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(server.url("/images/1.png").toString(), IconDetailActivity.IconDetailUrl);
    }

    @Test
    public void collectStarSavesTheWallpaperOnce() {
        DetailActivity activity = open("favoriteMost");
        TestSupport.until(() -> list(activity).getChildCount() == 3);
        View star = list(activity).getChildAt(0).findViewById(R.id.ivCollect);
        // The first click stores the item's URL and selects the star; a second click on an already
        // stored URL only shows a toast and keeps one entry.
        star.performClick();
        assertTrue(star.isSelected());
        List<String> collected = EmojiRecordStore.getInstance().getHistory();
        assertEquals(List.of(server.url("/images/1.png").toString()), collected);

        star.performClick();
        assertEquals("您已收藏该元素", ShadowToast.getTextOfLatestToast());
        assertEquals(1, EmojiRecordStore.getInstance().getHistory().size());
    }

    @Test
    public void failedAnswersReachTheCallbackAsFailures() throws IOException {
        List<Object[]> results = new ArrayList<>();
        ResourceListCallback callback = (success, message, data) -> results.add(new Object[] {success, data});
        // One path ends in an unknown tag, which is answered with 404. The other ends in /object,
        // which is answered with a JSON object where an array is expected. Each must reach the
        // callback as success false with null data.
        StkApi.getTagResourceList("https://res.example/resource/getTagResourceList/unknown", StkApi.createParamMap(1, 20), callback);
        StkApi.getTagResourceList("https://res.example/resource/getTagResourceList/object", StkApi.createParamMap(1, 20), callback);
        TestSupport.until(() -> results.size() == 2);
        for (Object[] result : results) {
            assertEquals(false, result[0]);
            assertNull(result[1]);
        }

        // With the server down, both the screen's own request and a direct call fail; the screen
        // stays open with an empty list instead of finishing.
        server.shutdown();
        DetailActivity down = open("favoriteMost");
        StkApi.getTagResourceList("https://res.example/resource/getTagResourceList/jC8ZbsOJFf5", StkApi.createParamMap(1, 20), callback);
        TestSupport.until(() -> results.size() == 3);
        assertEquals(false, results.get(2)[0]);
        assertEquals(0, list(down).getChildCount());
        assertFalse(down.isFinishing());
    }
}
