// Stand-in for the stark downloader: downloads a URL with okhttp off the main thread into the
// device's pictures (MediaStore) or into the app's download folder, with the callbacks on the
// main thread.
package com.stark.downloader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Downloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AtomicInteger IDS = new AtomicInteger();

    public static Task newTask(Context context) {
        return new Task(context);
    }

    public interface ICallback {
        void onStart(int downloadId);

        void onProgress(long finishedBytes, long bytesPerSecond, int progress);

        void onComplete(Uri fileUri);

        void onFail(FailCause failCause);
    }

    public static class Task {
        private final Context mContext;
        private String mUrl;
        private boolean mSaveToPublic;
        private String mFileName;

        private Task(Context context) {
            mContext = context;
        }

        public Task url(String url) {
            mUrl = url;
            return this;
        }

        public Task saveToPublic(boolean saveToPublic) {
            mSaveToPublic = saveToPublic;
            return this;
        }

        public Task fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public void start(ICallback callback) {
            int id = IDS.incrementAndGet();
            callback.onStart(id);
            new Thread(() -> download(callback), "download-" + id).start();
        }

        private void download(ICallback callback) {
            ContentResolver resolver = mContext.getContentResolver();
            Uri target = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(mUrl).build()).execute()) {
                if (!response.isSuccessful()) {
                    MAIN.post(() -> callback.onFail(FailCause.HTTP_ERROR));
                    return;
                }
                ResponseBody body = response.body();
                target = createTarget();
                long total = body.contentLength();
                long start = SystemClock.elapsedRealtime();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = resolver.openOutputStream(target)) {
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long finished = done;
                        long speed = finished * 1000 / Math.max(1, SystemClock.elapsedRealtime() - start);
                        int progress = total > 0 ? (int) (finished * 100 / total) : 0;
                        MAIN.post(() -> callback.onProgress(finished, speed, progress));
                    }
                }
                Uri result = target;
                MAIN.post(() -> callback.onComplete(result));
            } catch (IOException | RuntimeException e) {
                if (target != null) {
                    resolver.delete(target, null, null);
                }
                MAIN.post(() -> callback.onFail(FailCause.IO_ERROR));
            }
        }

        private Uri createTarget() throws IOException {
            if (!mSaveToPublic) {
                return Uri.fromFile(new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), mFileName));
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, mFileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(mFileName));
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("MediaStore refused " + mFileName);
            }
            return uri;
        }
    }
}
