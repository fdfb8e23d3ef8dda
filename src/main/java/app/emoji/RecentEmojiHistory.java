/*
 * Holds a lazily created, shared list of distinct emoji strings. The list is loaded from
 * DownloadSaver's preferences under key_emj_records and saved back through
 * DownloadSaver.saveRecords.
 */
package app.emoji;

import android.text.TextUtils;

import util.GsonProvider;
import util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import store.DownloadSaver;
import store.RecentRecordsTypeToken;

public class RecentEmojiHistory {
    public static RecentEmojiHistory instance;
    public Object gson;
    public Object records;

    public RecentEmojiHistory(int mode) {
        // mode 1 leaves the instance empty; any other mode loads the saved records
        if (mode != 1) {
            this.gson = GsonProvider.get();
            this.records = JsonUtils.fromJson(
                    DownloadSaver.instance.prefs.getString("key_emj_records", ""),
                    new RecentRecordsTypeToken().getType());
        }
    }

    public static synchronized RecentEmojiHistory getInstance() {
        if (instance == null) {
            // Mode 0 makes the shared instance load the saved records.
            instance = new RecentEmojiHistory(0);
        }
        return instance;
    }

    /**
     * Empty keys and keys already present are skipped, so the list only grows and a save happens
     * only when a key is new. A null list from loading is first replaced with an empty one.
     */
    public void addRecord(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (records == null) {
            records = new ArrayList();
        }
        if (!((List) records).contains(key)) {
            ((List) records).add(key);
            DownloadSaver.saveRecords((List) records);
        }
    }
}
