package app.network;

import java.util.concurrent.TimeUnit;

import k5.l6_2;

import pb.c0_2;

import app.cover.ui.PrefsReader;

/**
 * Each instance builds its own client, and the credentials and timeouts below are fixed at
 * construction time.
 */
public final class HttpClientHolder {
    public static final HttpClientHolder instance = null;
    public static final sa.c_2<HttpClientHolder> standardClient = l6_2.f(sa.d_2.NONE, StandardClientFactory.INSTANCE);
    public static final sa.c_2<HttpClientHolder> altClient = l6_2.f(sa.d_2.NONE, AltClientFactory.INSTANCE);
    public c0_2 client;

    public HttpClientHolder() {
        c0_2.a_2 builder = new c0_2.a_2();
        String readString = PrefsReader.readString("casecover", 0, "MyApplication.instance(…ME, Context.MODE_PRIVATE)", "KEY_RZP_KEY", "");
        String readString2 = PrefsReader.readString("casecover", 0, "MyApplication.instance(…ME, Context.MODE_PRIVATE)", "KEY_RZP_SECRET", "");
        // Both preference values are read only once, so the interceptor keeps what was stored at
        // construction; later changes need a new holder.
        builder.c.add(new AuthHeaderInterceptor(readString, readString2));
        TimeUnit unit = TimeUnit.SECONDS;
        p2.a_2.e(unit, "unit");
        builder.r = qb.c_2.b("timeout", 20L, unit);
        TimeUnit unit2 = TimeUnit.MINUTES;
        p2.a_2.e(unit2, "unit");
        builder.s = qb.c_2.b("timeout", 5L, unit2);
        builder.t = qb.c_2.b("timeout", 5L, unit2);
        try {
            TrustAllHostnameVerifier trustAllHostnameVerifier = TrustAllHostnameVerifier.INSTANCE;
            p2.a_2.a(trustAllHostnameVerifier, builder.p);
            builder.p = trustAllHostnameVerifier;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.client = new c0_2(builder);
    }
}
