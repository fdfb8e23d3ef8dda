// Stand-in for Glide: loads a file path, a content or file Uri, or an http(s) URL (okhttp) off the
// main thread, decodes it with BitmapFactory and sets it on the view on the main thread. A failed
// load leaves the view as it was.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Glide {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private String mModel;

    private Glide(Context context) {
        mContext = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(String model) {
        mModel = model;
        return this;
    }

    /**
     * Glide would cancel an earlier load into the same view, cache results and downsample to the
     * view's size, but this stub does none of these: it decodes each load at full size, and two
     * loads into one view can finish in either order.
     */
    public void into(ImageView view) {
        String model = mModel;
        if (model == null) {
            return;
        }
        EXECUTOR.execute(() -> {
            try {
                byte[] bytes = read(model);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    MAIN.post(() -> view.setImageBitmap(bitmap));
                }
            } catch (IOException | RuntimeException e) {
                Log.w("Glide", "load failed: " + model, e);
            }
        });
    }

    private byte[] read(String model) throws IOException {
        if (model.startsWith("http://") || model.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(model).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                return response.body().bytes();
            }
        }
        try (InputStream in = model.startsWith("content:") || model.startsWith("file:")
                ? mContext.getContentResolver().openInputStream(Uri.parse(model))
                : new FileInputStream(model)) {
            return in.readAllBytes();
        }
    }
}
