package app.network;

/**
 * This is the initializer for RetrofitClient.lazyStandard and passes secure=false.
 */
public final class StandardRetrofitFactory extends cb.h_2 implements bb.a_2 {
    public static final StandardRetrofitFactory INSTANCE = new StandardRetrofitFactory();

    @Override // bb.a_2
    public Object a() {
        return new RetrofitClient(false);
    }

    public StandardRetrofitFactory() {
        super(0);
    }
}
