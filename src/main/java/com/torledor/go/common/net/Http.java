/*
 * Builds one shared Retrofit client for the backend and rebuilds it whenever the configured base
 * URL changes. get() reads the URL through baseUrl(), reuses the cached instance while the URL
 * stays the same, and apiService() turns a Retrofit interface into a callable service bound to
 * that client. Responses can be plain strings or JSON objects, and calls can be returned as RxJava
 * 2 types.
 */
package com.torledor.go.common.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit client of the backend. The base URL is a setting (the system property
 * "shunlurider.baseUrl"), so that it points at a server of this machine.
 */
public class Http {

    public static final String BASE_URL_KEY = "shunlurider.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:18080/";

    private static Http instance;

    private final String url;
    private final Retrofit retrofit;

    /**
     * Both timeouts are 15 seconds, so a silent server fails a call after about that long instead
     * of hanging.
     */
    private Http(String url) {
        this.url = url;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Retrofit tries converters in the order added: String and primitive bodies go to the
        // scalars converter first, and everything else falls through to Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static String baseUrl() {
        String url = System.getProperty(BASE_URL_KEY, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Synchronized so that two threads cannot both see a null or stale instance and build separate
     * clients.
     */
    public static synchronized Http get() {
        String url = baseUrl();
        // The property is read on every call, so changing it at runtime takes effect on the next
        // get(). Services created earlier stay bound to the old client.
        if (instance == null || !instance.url.equals(url)) {
            instance = new Http(url);
        }
        return instance;
    }

    public <T> T apiService(Class<T> service) {
        return retrofit.create(service);
    }
}
