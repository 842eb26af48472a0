/*
 * Kotlin no-argument lambda singleton returning a new HttpClientHolder;
 * HttpClientHolder.standardClient invokes it on first access to create its value.
 */
package app.network;

public final class StandardClientFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final StandardClientFactory INSTANCE = new StandardClientFactory();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new HttpClientHolder();
    }

    public StandardClientFactory() {
        super(0);
    }
}
