package store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import util.GsonProvider;

/**
 * One saved list: a preferences file of its own, holding the list as JSON under
 * "key_emj_records".
 */
public class RecordSaver {
    public final SharedPreferences prefs;

    protected RecordSaver(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected void save(List<String> records) {
        prefs.edit().putString("key_emj_records", GsonProvider.get().toJson(records)).apply();
    }
}
