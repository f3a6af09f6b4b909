// Stand-in for android-networking, which no registry here serves; written from the app's callers.
// A built request: getAsString sends it on OkHttp and answers the listener on the main thread
// (the body of a 2xx answer, else an ANError carrying the body the server sent).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    public void getAsString(final StringRequestListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new ANError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    ResponseBody body = r.body();
                    String text = body != null ? body.string() : "";
                    if (r.isSuccessful()) {
                        deliver(listener, text, null);
                    } else {
                        deliver(listener, null, new ANError(r.code(), text));
                    }
                } catch (IOException e) {
                    deliver(listener, null, new ANError(e));
                }
            }
        });
    }

    private static void deliver(final StringRequestListener listener, final String text, final ANError error) {
        Runnable answer = new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResponse(text);
                }
            }
        };
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(answer);
        } else {
            answer.run();
        }
    }

    /** Builder of a GET request of one URL, with an optional user agent. */
    public static class GetRequestBuilder {
        private final Request.Builder builder;

        public GetRequestBuilder(String url) {
            this.builder = new Request.Builder().url(url).get();
        }

        public GetRequestBuilder setUserAgent(String userAgent) {
            builder.header("User-Agent", userAgent);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(builder.build());
        }
    }
}
