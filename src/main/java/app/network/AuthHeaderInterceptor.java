package app.network;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Response;

/** Signs every request with HTTP basic auth over the payment key and secret that the config stored. */
public final class AuthHeaderInterceptor implements Interceptor {
    private final String credentials;

    public AuthHeaderInterceptor(String key, String secret) {
        this.credentials = Credentials.basic(key, secret);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build());
    }
}
