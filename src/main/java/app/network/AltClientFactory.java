/*
 * Kotlin no-argument lambda singleton that builds a new HttpClientHolder when invoked;
 * HttpClientHolder.altClient calls it on first access.
 */
package app.network;

public final class AltClientFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final AltClientFactory INSTANCE = new AltClientFactory();

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new HttpClientHolder();
    }

    public AltClientFactory() {
        super(0);
    }
}
