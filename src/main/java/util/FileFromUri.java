package util;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public final class FileFromUri {
    /**
     * The file behind a file Uri or a MediaStore Uri.
     */
    public static File getFile(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
