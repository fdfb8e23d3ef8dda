/*
 * Converts a Retrofit response body by parsing its JSON with a Gson TypeAdapter and requires the
 * whole document to be consumed. The no-argument constructor, used by getInstance, takes Gson and
 * the adapter from GsonProvider and also loads saved records from HeadSaver. The two-argument
 * constructor uses the given pair and leaves records null.
 */
package app.emoji;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import util.GsonProvider;
import util.JsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import store.HeadSaver;
import store.ResponseRecordsTypeToken;

import retrofit2.Converter;

public class EmojiResponseConverter implements Converter {
    public static EmojiResponseConverter instance;
    public Object adapter;
    public Object gson;
    public Object records;

    public EmojiResponseConverter() {
        this.gson = GsonProvider.get();
        this.adapter = GsonProvider.get().getAdapter(new ResponseRecordsTypeToken());
        this.records = JsonUtils.fromJson(
                HeadSaver.instance.prefs.getString("key_emj_records", ""),
                new ResponseRecordsTypeToken().getType());
    }

    public EmojiResponseConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public static synchronized EmojiResponseConverter getInstance() {
        if (instance == null) {
            instance = new EmojiResponseConverter();
        }
        return instance;
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        JsonReader reader = ((Gson) this.gson).newJsonReader(body.charStream());
        try {
            Object result = ((TypeAdapter) this.adapter).read(reader);
            // For a body such as {"a":1} {"b":2}, the adapter reads the first object, finds
            // another token instead of END_DOCUMENT and throws, so trailing content is rejected.
            if (reader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            // The body is closed on every path, including parse errors and the trailing-content
            // exception.
            body.close();
        }
    }
}
