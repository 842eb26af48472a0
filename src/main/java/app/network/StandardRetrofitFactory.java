/*
 * Kotlin no-argument lambda singleton that builds a RetrofitClient with secure false;
 * RetrofitClient.lazyStandard, returned by getInstance, uses it on first access.
 */
package app.network;

public final class StandardRetrofitFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final StandardRetrofitFactory INSTANCE = new StandardRetrofitFactory();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new RetrofitClient(false);
    }

    public StandardRetrofitFactory() {
        super(0);
    }
}
