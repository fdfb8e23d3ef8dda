/*
 * Resolves the launcher activity by class name from the package manager's launch intent, so no
 * activity is named in the test. The decor view that setup produces is then walked recursively and
 * also drawn onto an ARGB bitmap of its own size. NATIVE graphics mode makes that drawing produce
 * real pixels.
 */
package flc.ast;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The host's part of the start (README): launches the manifest's launcher activity, prints the
 * words that the screen shows and saves a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws ClassNotFoundException, IOException {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent's component carries the class name from the manifest; asSubclass
        // throws ClassCastException unless that class extends Activity.
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        View root = Robolectric.buildActivity(launcher.asSubclass(android.app.Activity.class), intent)
                .setup().get().getWindow().getDecorView();
        System.out.println("Launched " + launcher.getName() + ", showing:");
        print(root);
        // Uses the decor view's laid-out size after setup; createBitmap throws if either dimension
        // is zero.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The relative path resolves against the working directory, so a target folder must
        // already exist there or the stream fails with an IOException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text under a
        // GONE or INVISIBLE parent is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty text is printed; an ImageView is printed by its content description, and
        // only when it has one.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
