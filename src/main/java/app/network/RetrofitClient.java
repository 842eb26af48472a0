/*
 * Builds the ApiService proxy on one of HttpClientHolder's two lazily created OkHttp clients,
 * chosen by the secure flag. Two lazy instances exist, one per flag value, created by
 * StandardRetrofitFactory and SecureRetrofitFactory on first access. getInstance hands out only
 * the non-secure one, and callers reach the HTTP methods through getService.
 */
package app.network;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public static final RetrofitClient instance = null;
    public static final Lazy<RetrofitClient> lazySecure;
    public static final Lazy<RetrofitClient> lazyStandard;
    public final boolean secure;
    public ApiService service;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.NONE;
        lazyStandard = LazyKt.lazy(lazyThreadSafetyMode, StandardRetrofitFactory.INSTANCE);
        lazySecure = LazyKt.lazy(lazyThreadSafetyMode, SecureRetrofitFactory.INSTANCE);
    }

    public RetrofitClient() {
        this(false);
    }

    public static final RetrofitClient getInstance() {
        return lazyStandard.getValue();
    }

    /**
     * The constructor always assigns service, so the uninitialized-property exception is reached
     * only if the field is later set to null.
     */
    public final ApiService getService() {
        ApiService apiService = this.service;
        if (apiService != null) {
            return apiService;
        }
        Intrinsics.throwUninitializedPropertyAccessException("iRetrofitService");
        throw null;
    }

    public RetrofitClient(boolean secure) {
        this.secure = secure;
        // Reading the client lazily here means the matching HttpClientHolder, and its preference
        // reads, are first created along with this RetrofitClient.
        OkHttpClient value = secure ? HttpClientHolder.altClient.getValue().client : HttpClientHolder.standardClient.getValue().client;
        // Placeholder base URL; every service method passes its own full URL
        this.service = new Retrofit.Builder().baseUrl("https://www.google.com/").client(value)
                .addConverterFactory(GsonConverterFactory.create(new Gson())).build().create(ApiService.class);
    }
}
