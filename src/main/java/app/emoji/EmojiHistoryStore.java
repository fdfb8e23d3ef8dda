/*
 * Keeps one lazily created list of distinct, non-empty emoji strings. The list is loaded from
 * HistorySaver's preferences under key_emj_records and saved back through HistorySaver.saveRecords
 * whenever a new entry is added.
 */
package app.emoji;

import android.text.TextUtils;

import util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import store.HistoryRecordsTypeToken;
import store.HistorySaver;

public class EmojiHistoryStore {
    public static EmojiHistoryStore instance;
    public List<String> records;

    public EmojiHistoryStore() {
        // When the preference is missing, fromJson receives the empty-string default.
        this.records = JsonUtils.fromJson(
                HistorySaver.instance.prefs.getString("key_emj_records", ""),
                new HistoryRecordsTypeToken().getType());
    }

    public static synchronized EmojiHistoryStore getInstance() {
        if (instance == null) {
            instance = new EmojiHistoryStore();
        }
        return instance;
    }

    /**
     * Empty or null strings and duplicates are ignored, and the whole list is saved only when it
     * grows.
     */
    public void addRecord(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (this.records == null) {
            this.records = new ArrayList();
        }
        if (!this.records.contains(str)) {
            this.records.add(str);
            HistorySaver.saveRecords(this.records);
        }
    }
}
