package app.network;

/**
 * This is the initializer for RetrofitClient.lazySecure; secure=true selects
 * HttpClientHolder.altClient.
 */
public final class SecureRetrofitFactory extends cb.h_2 implements bb.a_2 {
    public static final SecureRetrofitFactory INSTANCE = new SecureRetrofitFactory();

    @Override // bb.a_2
    public Object a() {
        return new RetrofitClient(true);
    }

    public SecureRetrofitFactory() {
        super(0);
    }
}
