/*
 * Captures List<String> so that Gson can read a JSON array back as a string list.
 */
package store;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecentRecordsTypeToken extends TypeToken<List<String>> {
}
