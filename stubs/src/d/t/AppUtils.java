// Stand-in for the obfuscated utility class d.t of utilcode: view snapshots, saving bitmaps, the
// application context and dp conversion.
package d.t;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppUtils {
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality, boolean recycle) {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }

    /** The album folder this app is configured with: none, so callers use their own. */
    public static String getAlbumFolder() {
        return null;
    }

    public static Application getApp() {
        return Utils.getApp();
    }

    public static int dp2px(float dp) {
        return (int) (dp * getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
