/*
 * Wraps one OkHttpClient configured with an interceptor built from two stored preference strings,
 * a 20-second connect timeout and five-minute read and write timeouts. Two lazily built holders,
 * standardClient and altClient, are exposed for RetrofitClient to pick from.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import app.cover.ui.PrefsReader;
import android.content.Context;

public final class HttpClientHolder {
    public static final HttpClientHolder instance = null;
    /**
     * NONE mode does no locking, so first access should come from one thread; concurrent first
     * calls may each build a client.
     */
    public static final Lazy<HttpClientHolder> standardClient = LazyKt.lazy(LazyThreadSafetyMode.NONE, StandardClientFactory.INSTANCE);
    public static final Lazy<HttpClientHolder> altClient = LazyKt.lazy(LazyThreadSafetyMode.NONE, AltClientFactory.INSTANCE);
    public OkHttpClient client;

    public HttpClientHolder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both values are read once, when the holder is constructed, and handed to the
        // interceptor.
        String readString = PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance(…ME, Context.MODE_PRIVATE)", "KEY_RZP_KEY", "");
        String readString2 = PrefsReader.readString("casecover", Context.MODE_PRIVATE, "MyApplication.instance(…ME, Context.MODE_PRIVATE)", "KEY_RZP_SECRET", "");
        builder.addInterceptor(new AuthHeaderInterceptor(readString, readString2));
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.connectTimeout(20L, unit);
        TimeUnit unit2 = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(unit2, "unit");
        // Read and write timeouts bound each socket operation rather than the whole call, so a
        // slow but steady transfer can run past five minutes.
        builder.readTimeout(5L, unit2);
        builder.writeTimeout(5L, unit2);
        // If setting the verifier throws, the stack trace is printed and the client is still built
        // with OkHttp's default verifier.
        try {
            PlatformHostnameVerifier hostnameVerifier = PlatformHostnameVerifier.INSTANCE;
            builder.hostnameVerifier(hostnameVerifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.client = builder.build();
    }
}
