/*
 * Carries the List<String> type for Gson, the same type RecordsTypeToken carries.
 */
package store;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ResponseRecordsTypeToken extends TypeToken<List<String>> {
}
