package app.emoji;

import util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import store.CollectSaver;
import store.RecordsTypeToken;

public class EmojiRecordStore {
    public static EmojiRecordStore instance;
    public Object records;
    public Object extras;

    /**
     * Reads the list stored under "key_emj_records". records holds whatever fromJson returns, and
     * extras stays null with this constructor.
     */
    public EmojiRecordStore() {
        this.records = JsonUtils.fromJson(
                CollectSaver.instance.prefs.getString("key_emj_records", ""),
                new RecordsTypeToken().getType());
    }

    /**
     * This constructor does not touch the singleton, and here records holds a String, not a List.
     */
    public EmojiRecordStore(String records, Map extras) {
        this.records = records;
        this.extras = extras;
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized EmojiRecordStore getInstance() {
        if (instance == null) {
            instance = new EmojiRecordStore();
        }
        return instance;
    }

    /**
     * A copy of the collected list, empty when nothing was collected.
     */
    public List<String> getHistory() {
        return records == null ? new ArrayList<>() : new ArrayList<>((List<String>) records);
    }

    /**
     * Puts the list's contents into records, which stays the same list object, so a screen that
     * holds records sees the change, and saves records.
     */
    public void saveHistory(List<String> list) {
        if (records == null) {
            records = new ArrayList<String>();
        }
        List<String> saved = (List<String>) records;
        saved.clear();
        saved.addAll(list);
        CollectSaver.saveRecords(saved);
    }
}
