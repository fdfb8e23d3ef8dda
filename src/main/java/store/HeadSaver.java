/*
 * Keeps the head list in "head_records". The static saveRecords uses instance, which App.onCreate
 * sets, and replaces everything stored.
 */
package store;

import android.content.Context;

import java.util.List;

public class HeadSaver extends RecordSaver {
    public static HeadSaver instance;

    public HeadSaver(Context context) {
        super(context, "head_records");
    }

    public static void saveRecords(List<String> records) {
        instance.save(records);
    }
}
