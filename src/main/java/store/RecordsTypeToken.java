/*
 * Gson type token for reading or writing a list of strings.
 */
package store;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class RecordsTypeToken extends TypeToken<List<String>> {
}
