package app.network;

/**
 * This matches StandardClientFactory and feeds altClient, giving a separate holder with identical
 * settings.
 */
public final class AltClientFactory extends cb.h_2 implements bb.a_2 {
    public static final AltClientFactory INSTANCE = new AltClientFactory();

    @Override // bb.a_2
    public Object a() {
        return new HttpClientHolder();
    }

    public AltClientFactory() {
        super(0);
    }
}
