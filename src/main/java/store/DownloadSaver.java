/*
 * Stores the download list in "download_records". The static saveRecords needs instance, which
 * App.onCreate sets, and overwrites the whole list.
 */
package store;

import android.content.Context;

import java.util.List;

public class DownloadSaver extends RecordSaver {
    public static DownloadSaver instance;

    public DownloadSaver(Context context) {
        super(context, "download_records");
    }

    public static void saveRecords(List<String> records) {
        instance.save(records);
    }
}
