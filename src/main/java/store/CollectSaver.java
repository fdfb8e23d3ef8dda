/*
 * Stores the collect list in "collect_records". The static saveRecords relies on instance, which
 * App.onCreate sets, and replaces the whole list.
 */
package store;

import android.content.Context;

import java.util.List;

public class CollectSaver extends RecordSaver {
    public static CollectSaver instance;

    public CollectSaver(Context context) {
        super(context, "collect_records");
    }

    public static void saveRecords(List<String> records) {
        instance.save(records);
    }
}
