// Stand-in for the stark framework's StkApi: asks the resource server for a page of a tag's list
// with okhttp and reads the JSON list with gson. The callback runs on the main thread. The system
// property stk.api.host (for example http://127.0.0.1:8765) sends each request to that scheme,
// host and port instead of the URL's own.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResourceListCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stark.common.bean.StkResourceBean;

public class StkApi {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Type LIST_TYPE = new TypeToken<List<StkResourceBean>>() {}.getType();

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getTagResourceList(String url, Map<String, String> params, ResourceListCallback callback) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        String host = System.getProperty("stk.api.host");
        if (host != null && !host.isEmpty()) {
            HttpUrl hostUrl = HttpUrl.get(host);
            builder.scheme(hostUrl.scheme()).host(hostUrl.host()).port(hostUrl.port());
        }
        params.forEach(builder::addQueryParameter);
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MAIN.post(() -> callback.onResult(false, e.getMessage(), null));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + ": " + response.body().string());
                    }
                    List<StkResourceBean> list = new Gson().fromJson(response.body().string(), LIST_TYPE);
                    if (list == null) {
                        throw new JsonParseException("the answer is not a list");
                    }
                    MAIN.post(() -> callback.onResult(true, "success", list));
                } catch (IOException | JsonParseException e) {
                    MAIN.post(() -> callback.onResult(false, e.getMessage(), null));
                }
            }
        });
    }
}
