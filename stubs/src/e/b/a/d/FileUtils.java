// Stand-in for utilcode's FileUtils, under its obfuscated package e.b.a.d.
package e.b.a.d;

import android.media.MediaScannerConnection;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtils {
    public static File getFileByPath(String path) {
        return path == null ? null : new File(path);
    }

    public static void notifySystemToScan(File file) {
        MediaScannerConnection.scanFile(Utils.getApp(), new String[] {file.getPath()}, null, null);
    }
}
