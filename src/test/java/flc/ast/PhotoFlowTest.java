/*
 * Drives the photo chooser, the crop screen and the wallpaper maker under Robolectric, using
 * photos placed in the emulated MediaStore. Each test inserts PNG rows through addPhoto and opens
 * ChoosePhotoActivity with choose, which waits for its list to load in the background. The test
 * then clicks items and the confirm button, and reads the started intent or the result intent
 * through Robolectric's shadows. The screens pass data through static fields: the chooser's flags,
 * the maker's photoPath and the crop's selectPictureUrl. So flags resets them before each test,
 * and tests set them before opening a screen. Results go back to a screen through receiveResult on
 * the shadow of the activity that launched the next one.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfah.anfilqh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;

import flc.ast.activity.ChoosePhotoActivity;
import flc.ast.activity.MadeWallpaperActivity;
import flc.ast.activity.TailorPictureActivity;
import util.FileFromUri;

/** Choosing a photo, the crop screen and the wallpaper maker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFlowTest {
    /**
     * The resolver of Robolectric's application. Rows inserted through it are the photos the
     * chooser lists and the images TestSupport.albumSize counts.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Static fields can outlive a test, so each flag is set back before every test. A flag left
     * true by one test would steer the chooser or crop screen of the next.
     */
    @Before
    public void flags() {
        // True lets the chooser load photos. noPhotosOrNoPermissionShowTheirText sets it false to
        // get the permission text instead.
        ChoosePhotoActivity.hasPermission = true;
        ChoosePhotoActivity.isIcon = false;
        ChoosePhotoActivity.IconAgain = false;
        ChoosePhotoActivity.wallpaperAgain = false;
        TailorPictureActivity.IconAgain = false;
    }

    /**
     * Inserts an image row, writes the test PNG as its content and returns the file path
     * FileFromUri finds for the new Uri. That path has the same form as the one the chooser hands
     * to the crop screen.
     */
    private String addPhoto(String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(TestSupport.PNG);
        }
        return FileFromUri.getFile(uri).getPath();
    }

    /**
     * setup() runs the activity up to resumed. The photo list fills in the background, so this
     * waits until at least one item view exists. It fails after ten seconds when none appears, so
     * call it only with a photo in the store.
     */
    private static ChoosePhotoActivity choose(Intent intent) {
        ChoosePhotoActivity activity = Robolectric.buildActivity(ChoosePhotoActivity.class, intent).setup().get();
        TestSupport.until(() -> photos(activity).getChildCount() > 0);
        return activity;
    }

    private static RecyclerView photos(Activity activity) {
        return activity.findViewById(R.id.rvPhoto);
    }

    /**
     * Reads the selected state of the item's ivSelector, the mark the chooser puts on a picked
     * photo.
     */
    private static boolean marked(Activity activity, int position) {
        return photos(activity).getChildAt(position).findViewById(R.id.ivSelector).isSelected();
    }

    @Test
    public void aPickedPhotoOpensTheWallpaperMaker() throws IOException {
        addPhoto("a.png");
        addPhoto("b.png");
        ChoosePhotoActivity activity = choose(new Intent());
        assertEquals(2, photos(activity).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());

        // Confirming with nothing picked shows a toast and starts no screen.
        activity.findViewById(R.id.ivConfirm).performClick();
        assertEquals("您还未选择图片哦", ShadowToast.getTextOfLatestToast());

        // Picking item 1 and then item 0 must leave only item 0 marked, because the chooser keeps
        // a single selection.
        photos(activity).getChildAt(1).performClick();
        photos(activity).getChildAt(0).performClick();
        assertTrue(marked(activity, 0));
        assertFalse(marked(activity, 1));
        activity.findViewById(R.id.ivConfirm).performClick();
        assertEquals(MadeWallpaperActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The maker reads its photo from this static field, which the chooser sets before starting
        // it.
        assertTrue(MadeWallpaperActivity.photoPath.endsWith(".png"));
    }

    @Test
    public void noPhotosOrNoPermissionShowTheirText() throws InterruptedException {
        // No photos are inserted, so the list stays empty and tvEmpty becomes visible.
        ChoosePhotoActivity empty = Robolectric.setupActivity(ChoosePhotoActivity.class);
        TestSupport.until(() -> empty.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);

        // With hasPermission false, the chooser hides the list and puts the permission-failure
        // text into tvEmpty.
        ChoosePhotoActivity.hasPermission = false;
        ChoosePhotoActivity denied = Robolectric.setupActivity(ChoosePhotoActivity.class);
        TestSupport.until(() -> photos(denied).getVisibility() == View.GONE);
        assertEquals("获取权限失败\n请在手机设置里打开相关权限", ((TextView) denied.findViewById(R.id.tvEmpty)).getText().toString());
    }

    @Test
    public void anAvatarIsCroppedToASquare() throws IOException {
        String photo = addPhoto("a.png");
        // isIcon sends the confirmed photo to the crop screen instead of the wallpaper maker and
        // hands its path over in selectPictureUrl.
        ChoosePhotoActivity.isIcon = true;
        ChoosePhotoActivity activity = choose(new Intent());
        photos(activity).getChildAt(0).performClick();
        activity.findViewById(R.id.ivConfirm).performClick();
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(TailorPictureActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(photo, TailorPictureActivity.selectPictureUrl);

        TailorPictureActivity tailor = Robolectric.buildActivity(TailorPictureActivity.class, crop).setup().get();
        tailor.findViewById(R.id.ivConfirm).performClick();
        assertEquals("头像已保存至相册", ShadowToast.getTextOfLatestToast());
        // Two images: the inserted photo and the saved avatar.
        assertEquals(2, TestSupport.albumSize());

        // Asked again for a result, the crop hands its file back through the photo screen.
        ChoosePhotoActivity.IconAgain = true;
        ChoosePhotoActivity again = choose(new Intent());
        photos(again).getChildAt(0).performClick();
        again.findViewById(R.id.ivConfirm).performClick();
        // With IconAgain set, the chooser starts the crop screen for a result rather than plainly.
        Intent forResult = shadowOf(again).getNextStartedActivityForResult().intent;
        TailorPictureActivity cropAgain = Robolectric.buildActivity(TailorPictureActivity.class, forResult).setup().get();
        cropAgain.findViewById(R.id.ivConfirm).performClick();
        assertTrue(cropAgain.isFinishing());
        Intent cropped = shadowOf(cropAgain).getResultIntent();
        Bitmap avatar = BitmapFactory.decodeFile(cropped.getStringExtra("path"));
        // From the 40 by 20 test PNG, the crop yields a 20 by 20 square.
        assertEquals(20, avatar.getWidth());
        assertEquals(20, avatar.getHeight());

        // Feeding the crop's result back to the chooser makes it pass the same path on as its own
        // result and then finish.
        shadowOf(again).receiveResult(forResult, Activity.RESULT_OK, cropped);
        assertEquals(cropped.getStringExtra("path"), shadowOf(again).getResultIntent().getStringExtra("path"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void theMakerChangesThePhotoAndSavesIt() throws IOException {
        MadeWallpaperActivity.photoPath = addPhoto("a.png");
        addPhoto("b.png");
        MadeWallpaperActivity maker = Robolectric.setupActivity(MadeWallpaperActivity.class);

        maker.findViewById(R.id.ivChange).performClick();
        // ivChange starts the chooser for a result and sets the static wallpaperAgain. With that
        // flag, the chooser sets a result with the picked path and finishes.
        Intent change = shadowOf(maker).getNextStartedActivityForResult().intent;
        assertTrue(ChoosePhotoActivity.wallpaperAgain);
        ChoosePhotoActivity chooser = choose(change);
        photos(chooser).getChildAt(1).performClick();
        chooser.findViewById(R.id.ivConfirm).performClick();
        Intent picked = shadowOf(chooser).getResultIntent();
        assertTrue(chooser.isFinishing());

        // Delivering the result replaces photoPath with the picked path, so the save below uses
        // the newly chosen photo.
        shadowOf(maker).receiveResult(change, Activity.RESULT_OK, picked);
        assertEquals(picked.getStringExtra("path"), MadeWallpaperActivity.photoPath);
        maker.findViewById(R.id.ivSave).performClick();
        assertEquals("壁纸已保存至相册", ShadowToast.getTextOfLatestToast());
        // Three images: the two inserted photos and the saved wallpaper.
        assertEquals(3, TestSupport.albumSize());
    }
}
