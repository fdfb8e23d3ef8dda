/*
 * Robolectric tests, with native graphics, of the drawing activity for each of its type numbers
 * and of casting. Each test starts the activity through its static open helper, takes the intent
 * that helper started from the application shadow, and builds the activity from it. The main
 * looper is idled so posted work runs before any assertion. Drawing is checked by reading pixels
 * from a bitmap of the board after synthetic touch strokes. Casting receivers come from a system
 * property that is cleared after every test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nfah.anfilqh.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import d.t.AppUtils;
import e.j.a.a.CastScreenManager;
import flc.ast.TP.TPFragment;
import flc.ast.fragment1.NormalDrawActivity;

/** The drawing board and casting a drawing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingBoardTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void noReceivers() {
        // Cleared after each test so only the casting test sees a receiver list.
        System.clearProperty("cast.receivers");
    }

    private NormalDrawActivity open(int type) {
        // open only starts an intent on the application; the shadow hands that intent back so
        // Robolectric can build the activity from it.
        NormalDrawActivity.open(app, type);
        NormalDrawActivity activity = Robolectric.buildActivity(NormalDrawActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Runs tasks posted to the main looper during setup before the test reads any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(NormalDrawActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets work posted by the click finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the item view at a position among the list's attached children, without idling the
     * looper.
     */
    private static void tapItem(NormalDrawActivity activity, int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(position).performClick();
    }

    private static void stroke(View view, float y) {
        // A horizontal drag at height y, made of three events: down at x 10, one move at x 100,
        // and up at x 150. All three share one down time, so the view sees a single gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 150, y, 0));
    }

    private static int pixel(View view, int x, int y) {
        return AppUtils.getViewBitmap(view).getPixel(x, y);
    }

    private static String title(NormalDrawActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void eachTypeShowsItsTitleAndParts() throws IOException {
        // Type 1 puts a bitmap background on the board.
        NormalDrawActivity blackboard = open(1);
        assertEquals("黑板", title(blackboard));
        assertTrue(blackboard.findViewById(R.id.drawingView).getBackground() instanceof BitmapDrawable);

        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(TestSupport.PNG);
        }
        // Type 2 takes a photo path, so a real PNG file is written first; the photo shows up
        // asynchronously, hence the wait.
        NormalDrawActivity.open(app, 2, photo.getPath());
        NormalDrawActivity doodle = Robolectric.buildActivity(NormalDrawActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals("照片涂鸦", title(doodle));
        assertEquals(View.GONE, doodle.findViewById(R.id.iv3).getVisibility());
        TestSupport.until(() -> ((ImageView) doodle.findViewById(R.id.ivLocalPhoto)).getDrawable() != null);

        NormalDrawActivity grid = open(3);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ivScale).getVisibility());
        // Type 3 shows the grid list with 15 cells at first.
        assertEquals(15, ((RecyclerView) grid.findViewById(R.id.rvTZG)).getChildCount());

        // Type 4 takes a drawable id; after idling, its outline view is square with a non-zero
        // side.
        NormalDrawActivity.open(app, 4, R.drawable.aahb2);
        NormalDrawActivity simple = Robolectric.buildActivity(NormalDrawActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("简笔画", title(simple));
        View outline = simple.findViewById(R.id.ivImage);
        assertEquals(outline.getWidth(), outline.getHeight());
        assertTrue(outline.getWidth() > 0);
    }

    @Test
    public void strokesTakeTheBrushAndCanBeErasedUndoneRedoneAndCleared() {
        NormalDrawActivity activity = open(0);
        View board = activity.findViewById(R.id.drawingView);
        // The background colour at the sample point, taken before any stroke, is what erasing and
        // clearing must bring back.
        int background = pixel(board, 50, 50);
        // Picks colour item 1, which the later check expects to be paintColor2.
        tapItem(activity, R.id.rvPaintColor, 1);
        click(activity, R.id.iv1);
        SeekBar size = activity.findViewById(R.id.sbSize);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPaintSize).getVisibility());
        // Size 20 takes effect on stop tracking; the wider brush must also paint y 58, eight
        // pixels below the stroke at y 50.
        size.setProgress(20);
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        stroke(board, 50);
        int red = app.getColor(R.color.paintColor2);
        assertEquals(red, pixel(board, 50, 50));
        assertEquals(red, pixel(board, 50, 58));

        // iv5 then a stroke over the red line restores the background; ivPre brings the red back
        // and ivNext removes it again.
        click(activity, R.id.iv5);
        stroke(board, 50);
        assertEquals(background, pixel(board, 50, 50));
        click(activity, R.id.ivPre);
        assertEquals(red, pixel(board, 50, 50));
        click(activity, R.id.ivNext);
        assertEquals(background, pixel(board, 50, 50));

        click(activity, R.id.iv5);
        stroke(board, 100);
        // iv6 shows a confirmation hint first; after tvConfirm the hint is gone and the pixel on
        // the y 100 stroke is background again.
        click(activity, R.id.iv6);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlHint).getVisibility());
        click(activity, R.id.tvConfirm);
        assertEquals(View.GONE, activity.findViewById(R.id.rlHint).getVisibility());
        assertEquals(background, pixel(board, 50, 100));
    }

    @Test
    public void canvasColoursBlackboardsAndGridStyles() {
        NormalDrawActivity canvas = open(0);
        click(canvas, R.id.iv3);
        assertEquals(View.VISIBLE, canvas.findViewById(R.id.llCanvasColor).getVisibility());
        // Positions count from zero, so canvas colour item 3 is canvasColor4.
        tapItem(canvas, R.id.rvCanvasColor, 3);
        assertEquals(app.getColor(R.color.canvasColor4),
                ((ColorDrawable) canvas.findViewById(R.id.drawingView).getBackground()).getColor());

        NormalDrawActivity blackboard = open(1);
        click(blackboard, R.id.iv3);
        assertEquals(View.VISIBLE, blackboard.findViewById(R.id.llBlackboard).getVisibility());
        // Blackboard item 2 sets the aahb3 image, so its top-left pixel is expected near the
        // board's corner.
        tapItem(blackboard, R.id.rvBlackboard, 2);
        View board = blackboard.findViewById(R.id.drawingView);
        Bitmap third = ((BitmapDrawable) app.getDrawable(R.drawable.aahb3)).getBitmap();
        assertEquals(third.getPixel(0, 0), pixel(board, 5, 5));

        NormalDrawActivity grid = open(3);
        // Scaling and then picking style 2 makes 40 cells in rows of five: cells 0 and 4 share a
        // top edge and cell 5 starts a new row.
        click(grid, R.id.ivScale);
        click(grid, R.id.ivTZGStyle2);
        RecyclerView cells = grid.findViewById(R.id.rvTZG);
        assertEquals(40, cells.getChildCount());
        assertEquals(cells.getChildAt(0).getTop(), cells.getChildAt(4).getTop());
        assertTrue(cells.getChildAt(5).getTop() > cells.getChildAt(0).getTop());
    }

    @Test
    public void savingNeedsTheStoragePermission() throws IOException {
        NormalDrawActivity activity = open(0);
        click(activity, R.id.ivSave);
        // Without the storage permission the save is refused with a toast.
        assertEquals("权限未授予", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stroke(activity.findViewById(R.id.drawingView), 50);
        click(activity, R.id.ivSave);
        TestSupport.until(() -> "已保存至相册".equals(ShadowToast.getTextOfLatestToast()));
        // The save records the album folder in default shared preferences under the key path;
        // exactly one .PNG file should be in it.
        File album = new File(PreferenceManager.getDefaultSharedPreferences(app).getString("path", ""));
        assertEquals(1, album.listFiles((dir, name) -> name.endsWith(".PNG")).length);

        // A file in the album folder's place makes the next write fail.
        for (File saved : album.listFiles()) {
            // The folder is emptied first, since File.delete does nothing on a directory that
            // still has entries.
            saved.delete();
        }
        album.delete();
        new FileOutputStream(album).close();
        click(activity, R.id.ivSave);
        TestSupport.until(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void castingConnectsAReceiverThenSendsTheDrawing() {
        // One receiver, whose name the device list must show.
        System.setProperty("cast.receivers", "客厅电视");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NormalDrawActivity activity = open(0);
        click(activity, R.id.ivTP);
        // Casting while not connected shows a disconnect toast and opens the receiver picker
        // fragment.
        assertEquals("设备已断开连接", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.rlFragmentTP) instanceof TPFragment);
        RecyclerView receivers = activity.findViewById(R.id.rvDevice);
        assertEquals("客厅电视", ((TextView) receivers.getChildAt(0)).getText().toString());
        // Picking the receiver connects to it and removes the picker fragment.
        receivers.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CastScreenManager.getInstance().isConnected());
        assertEquals(null, activity.getFragmentManager().findFragmentById(R.id.rlFragmentTP));

        // Once connected, ivTP sends the drawing; the last played item must point at a non-empty
        // local file.
        click(activity, R.id.ivTP);
        TestSupport.until(() -> "投屏成功".equals(ShadowToast.getTextOfLatestToast()));
        List<com.hpplay.sdk.source.api.LelinkPlayerInfo> played = CastScreenManager.getInstance().lelinkService.played;
        assertTrue(new File(played.get(played.size() - 1).getLocalPath()).length() > 0);
    }
}
