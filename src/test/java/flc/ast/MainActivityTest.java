/*
 * Robolectric tests of the main screen's row of entry buttons. The click helper finds a button by
 * its exact label, clicks it and returns the intent that the click started. It fails with an
 * AssertionError when no label matches. The tests then check which screen each entry opens and
 * what it passes along.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nfah.anfilqh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.ChoosePhotoActivity;
import flc.ast.activity.DetailActivity;
import flc.ast.activity.FavoriteActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Intent click(MainActivity activity, String word) {
        LinearLayout entries = activity.findViewById(R.id.llEntry);
        // Every child of the entry row is cast to Button, so a child of any other type would throw
        // ClassCastException here.
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button button = (Button) entries.getChildAt(i);
            if (button.getText().toString().equals(word)) {
                button.performClick();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + word);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Eleven entries in all; five of them open DetailActivity with the type paired with their
        // label.
        assertEquals(11, ((LinearLayout) activity.findViewById(R.id.llEntry)).getChildCount());
        String[][] entries = {{"大家都爱看的", "favoriteMost"}, {"今日热门", "today_hot"}, {"精选头像", "choiceness_head"},
                {"静态壁纸", "static_wallpaper"}, {"更多壁纸", "wallpaper_more"}};
        for (String[] entry : entries) {
            Intent intent = click(activity, entry[0]);
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(entry[1], intent.getStringExtra("type"));
        }
        // The history entry opens FavoriteActivity with the my_history type.
        Intent intent = click(activity, "浏览记录");
        assertEquals(FavoriteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("my_history", intent.getStringExtra("type"));
    }

    @Test
    public void choosingAPhotoAsksForTheImagePermission() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent intent = click(activity, "制作壁纸");
        assertEquals(ChoosePhotoActivity.class.getName(), intent.getComponent().getClassName());
        // hasPermission reflects the image permission at click time, and isIcon is false for the
        // wallpaper entry.
        assertFalse(ChoosePhotoActivity.hasPermission);
        assertFalse(ChoosePhotoActivity.isIcon);

        // After the grant, the avatar entry sets both flags true.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(activity, "制作头像");
        assertTrue(ChoosePhotoActivity.hasPermission);
        assertTrue(ChoosePhotoActivity.isIcon);
    }
}
