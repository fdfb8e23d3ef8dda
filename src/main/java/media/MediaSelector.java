/*
 * Returns the file path of each row as a SelectMediaEntity, newest first. Only the DATA column is
 * queried. The query runs on the calling thread, and a null cursor yields an empty list instead of
 * an error.
 */
package media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media from MediaStore, newest first: type 1 asks for images, any other for videos.
 */
public class MediaSelector {
    /**
     * Only type 1 chooses images; 0, 2 or any other value chooses videos.
     */
    public static List<SelectMediaEntity> selectMedia(Context context, int type) {
        Uri uri = type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        List<SelectMediaEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor when the loop ends or throws, and a null cursor is
        // skipped without a call to close.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA},
                null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new SelectMediaEntity(cursor.getString(0)));
            }
        }
        return list;
    }
}
