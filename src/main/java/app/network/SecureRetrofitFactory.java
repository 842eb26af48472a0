/*
 * Kotlin no-argument lambda singleton that builds a RetrofitClient with secure set to true;
 * RetrofitClient.lazySecure invokes it on first access.
 */
package app.network;

public final class SecureRetrofitFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SecureRetrofitFactory INSTANCE = new SecureRetrofitFactory();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new RetrofitClient(true);
    }

    public SecureRetrofitFactory() {
        super(0);
    }
}
