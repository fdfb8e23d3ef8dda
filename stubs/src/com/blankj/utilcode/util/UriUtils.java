// Stand-in for utilcode's UriUtils: the file behind a file Uri, or behind a content Uri that has a
// _data column (MediaStore).
package com.blankj.utilcode.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {
    public static File uri2File(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        try (Cursor cursor = Utils.getApp().getContentResolver()
                .query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() && cursor.getString(0) != null
                    ? new File(cursor.getString(0)) : null;
        }
    }
}
