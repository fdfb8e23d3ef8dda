/*
 * Stores the history list in "history_records". The static saveRecords needs instance, which
 * App.onCreate sets, and overwrites the whole list.
 */
package store;

import android.content.Context;

import java.util.List;

public class HistorySaver extends RecordSaver {
    public static HistorySaver instance;

    public HistorySaver(Context context) {
        super(context, "history_records");
    }

    public static void saveRecords(List<String> records) {
        instance.save(records);
    }
}
