package app.emoji;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import util.GsonProvider;
import util.JsonUtils;

import java.io.IOException;
import java.util.List;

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
        List list = (List) JsonUtils.fromJson(
                HeadSaver.instance.prefs.getString("key_emj_records", ""),
                new ResponseRecordsTypeToken().getType());
        this.records = list;
    }

    /**
     * In convert, gson supplies the JsonReader and adapter parses the value.
     */
    public EmojiResponseConverter(Gson g, TypeAdapter a) {
        this.gson = g;
        this.adapter = a;
    }

    public static synchronized EmojiResponseConverter getInstance() {
        if (instance == null) {
            instance = new EmojiResponseConverter();
        }
        return instance;
    }

    @Override // Converter
    public Object convert(Object obj) throws IOException {
        ResponseBody body = (ResponseBody) obj;
        JsonReader reader = ((Gson) this.gson).newJsonReader(body.charStream());
        try {
            Object result = ((TypeAdapter) this.adapter).read(reader);
            if (reader.peek() == JsonToken.END_DOCUMENT) {
                return result;
            }
            throw new JsonIOException("JSON document was not fully consumed.");
        } finally {
            body.close();
        }
    }
}
