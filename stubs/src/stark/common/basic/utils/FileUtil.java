// Stand-in for the stark framework's FileUtil: a new file path in a folder of the app's files.
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {
    public static String generateFilePath(String folder, String extension) {
        File dir = new File(Utils.getApp().getExternalFilesDir(null), folder);
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + extension).getPath();
    }
}
