/*
 * Uploads a client error string with an HTTP POST, as JSON of the form {"info": error}, off the
 * calling thread. Each call queues a task on one shared single-thread executor. That task builds
 * the request and hands it to OkHttp's asynchronous enqueue, and the outcome is only logged.
 */
package app.core.util;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import meta.uemapp.gfy.appcode.AppConfig;

public class ErrorLogUploader {
    /**
     * One worker builds requests in submission order; the calls themselves run on OkHttp's
     * threads, so they may finish in any order.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void uploadErrorLog(String error) {
        // Null or empty text is dropped without sending a request.
        if (TextUtils.isEmpty(error)) return;
        Log.i("api--uploadInterfaceError", "length=" + error.length());
        executor.execute(() -> {
            // 异步上传错误日志
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("info", error);;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(AppConfig.serverUrl("https://api.shop.example/" + "api/app.common.clientlog"))
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.i("api--", "https://api.shop.example/" + "api/app.common.clientlog" + "----fail-" + e.getMessage());
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    Log.i("api--", "https://api.shop.example/" + "api/app.common.clientlog" + "----success-" + response.toString());
                    // Closing the response releases its connection; the body is never read.
                    response.close();
                }
            });
        });
    }
}
