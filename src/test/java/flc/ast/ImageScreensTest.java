/*
 * Robolectric tests of the wallpaper detail, preview and avatar screens against a MockWebServer
 * that serves a PNG only at /w.png and answers 404 for every other path. Screens take their image
 * URL from static fields that are set before each activity is built. The stores are restarted once
 * the server has started. Downloads depend on the image-read permission, which individual tests
 * grant through the application shadow, and saved images are counted with the helper's albumSize.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.nfah.anfilqh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.emoji.EmojiHistoryStore;
import app.emoji.EmojiResponseConverter;
import app.emoji.RecentEmojiHistory;
import flc.ast.activity.IconDetailActivity;
import flc.ast.activity.MadeWallpaperActivity;
import flc.ast.activity.WallpaperDetailActivity;
import flc.ast.activity.WallpaperPreviewActivity;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The wallpaper, preview and avatar screens. */
@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {
    private final MockWebServer server = new MockWebServer();
    private String url;

    @Before
    public void startServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return request.getPath().equals("/w.png")
                        ? new MockResponse().setBody(new Buffer().write(TestSupport.PNG))
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The one URL the dispatcher answers with image bytes.
        url = server.url("/w.png").toString();
        TestSupport.restartStores();
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    private static void grantImages() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static void waitForImage(Activity activity, int id) {
        ImageView image = activity.findViewById(id);
        TestSupport.until(() -> image.getDrawable() instanceof BitmapDrawable);
    }

    private WallpaperDetailActivity openWallpaper(String photo) {
        // The activity reads its photo from this static field, so it must be set before the
        // activity is built.
        WallpaperDetailActivity.mPhotoPath = photo;
        return Robolectric.setupActivity(WallpaperDetailActivity.class);
    }

    @Test
    public void wallpaperShowsDownloadsAndRecordsIt() {
        WallpaperDetailActivity activity = openWallpaper(url);
        waitForImage(activity, R.id.ivImage);
        // Showing the wallpaper adds its URL to EmojiHistoryStore.
        assertEquals(List.of(url), EmojiHistoryStore.getInstance().records);

        grantImages();
        activity.findViewById(R.id.ivDownLoad).performClick();
        // A successful download writes one album image and records the URL in RecentEmojiHistory.
        TestSupport.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TestSupport.albumSize());
        assertEquals(List.of(url), RecentEmojiHistory.getInstance().records);

        // A second download of the same URL only shows a toast, and the album still holds one
        // image.
        activity.findViewById(R.id.ivDownLoad).performClick();
        assertEquals("图片已下载，请在相册中查看", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestSupport.albumSize());
    }

    @Test
    public void downloadNeedsThePermissionAndReportsAFailure() throws InterruptedException {
        WallpaperDetailActivity activity = openWallpaper(server.url("/gone.png").toString());
        // The failing image is requested once while the screen loads.
        TestSupport.until(() -> server.getRequestCount() == 1);
        // Without the permission the click must not fetch again; the short sleep gives a stray
        // request time to show up in the count.
        activity.findViewById(R.id.ivDownLoad).performClick();
        Thread.sleep(300);
        assertEquals(1, server.getRequestCount());

        grantImages();
        // With the permission, the 404 ends in the failure toast and no album entry.
        openWallpaper(server.url("/gone.png").toString()).findViewById(R.id.ivDownLoad).performClick();
        TestSupport.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, TestSupport.albumSize());
    }

    @Test
    public void previewShowsTheWallpaperAndGoesBack() {
        WallpaperDetailActivity detail = openWallpaper(url);
        // The preview intent is taken from the shadow and built, so that its image load and back
        // button can be checked.
        detail.findViewById(R.id.ivPreview).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(WallpaperPreviewActivity.class.getName(), intent.getComponent().getClassName());

        WallpaperPreviewActivity preview = Robolectric.buildActivity(WallpaperPreviewActivity.class, intent).setup().get();
        waitForImage(preview, R.id.ivImage);
        preview.findViewById(R.id.ivBack).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void editDownloadsThenOpensTheMakerOnTheFile() {
        grantImages();
        WallpaperDetailActivity detail = openWallpaper(url);
        // Edit downloads the image before starting the maker, so the test waits for a started
        // activity before it reads the static fields that were set.
        detail.findViewById(R.id.ivEdit).performClick();
        TestSupport.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(MadeWallpaperActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MadeWallpaperActivity.isSelect);
        assertTrue(new File(MadeWallpaperActivity.photoPath).length() > 0);
    }

    @Test
    public void avatarIsCollectedUncollectedAndDownloaded() {
        IconDetailActivity.IconDetailUrl = url;
        IconDetailActivity activity = Robolectric.setupActivity(IconDetailActivity.class);
        waitForImage(activity, R.id.ivIcon);
        assertEquals(List.of(url), EmojiHistoryStore.getInstance().records);

        // Collecting toggles: the first click selects the star and stores the URL, and the second
        // deselects it and removes the URL. Restarting the stores between clicks shows that each
        // change was persisted, not only held in memory.
        activity.findViewById(R.id.ivHeadCollect).performClick();
        assertTrue(activity.findViewById(R.id.ivHeadCollect).isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        TestSupport.restartStores();
        assertEquals(List.of(url), EmojiResponseConverter.getInstance().records);

        activity.findViewById(R.id.ivHeadCollect).performClick();
        assertFalse(activity.findViewById(R.id.ivHeadCollect).isSelected());
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        TestSupport.restartStores();
        assertEquals(List.of(), EmojiResponseConverter.getInstance().records);

        // Nothing has been downloaded yet, so the recent list is null rather than empty.
        assertNull(RecentEmojiHistory.getInstance().records);
        grantImages();
        activity.findViewById(R.id.ivDownLoad).performClick();
        TestSupport.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, TestSupport.albumSize());
        assertEquals(List.of(url), RecentEmojiHistory.getInstance().records);
    }
}
