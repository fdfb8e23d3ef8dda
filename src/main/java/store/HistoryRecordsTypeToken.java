/*
 * Captures List<String> so that Gson can deserialize JSON into a typed string list.
 */
package store;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HistoryRecordsTypeToken extends TypeToken<List<String>> {
}
