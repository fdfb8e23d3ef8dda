package util;

import android.net.Uri;

import java.io.File;

import e.b.a.d.UriUtils;

public final class FileFromUri {
    /**
     * The file behind a file Uri or a MediaStore Uri.
     */
    public static File getFile(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
