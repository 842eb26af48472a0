package app.network;

/**
 * Each call creates a new HttpClientHolder; it is standardClient's lazy initializer.
 */
public final class StandardClientFactory extends cb.h_2 implements bb.a_2 {
    public static final StandardClientFactory INSTANCE = new StandardClientFactory();

    @Override // bb.a_2
    public Object a() {
        return new HttpClientHolder();
    }

    public StandardClientFactory() {
        super(0);
    }
}
