package app.network;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import k5.l6_2;

import pb.c0_2;
import pb.y_2;

/**
 * This class wraps one ApiService proxy over either the standard or the alt HTTP client, as chosen
 * by secure.
 */
public final class RetrofitClient {
    public static final RetrofitClient instance = null;
    public static final sa.c_2<RetrofitClient> lazySecure;
    public static final sa.c_2<RetrofitClient> lazyStandard;
    public final boolean secure;
    public ApiService service;

    static {
        sa.d_2 lazyThreadSafetyMode = sa.d_2.NONE;
        lazyStandard = l6_2.f(lazyThreadSafetyMode, StandardRetrofitFactory.INSTANCE);
        lazySecure = l6_2.f(lazyThreadSafetyMode, SecureRetrofitFactory.INSTANCE);
    }

    public RetrofitClient() {
        this(false);
    }

    /**
     * This always returns the non-secure instance; the secure one is reachable only through
     * lazySecure.
     */
    public static final RetrofitClient getInstance() {
        return lazyStandard.getValue();
    }

    public final ApiService getService() {
        ApiService apiService = this.service;
        if (apiService != null) {
            return apiService;
        }
        // The service field is assigned at the end of every constructor; if this call returns,
        // `throw null` raises a NullPointerException.
        p2.a_2.n("iRetrofitService");
        throw null;
    }

    public RetrofitClient(boolean secure) {
        this.secure = secure;
        // The two holders are configured identically, so secure only selects a separate client
        // instance.
        c0_2 value = secure ? HttpClientHolder.altClient.getValue().client : HttpClientHolder.standardClient.getValue().client;
        dc.v_2 platform = dc.v_2.c;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        // Placeholder base URL; every service method passes its own full URL
        p2.a_2.e("https://www.google.com/", "$this$toHttpUrl");
        y_2.a_2 builder = new y_2.a_2();
        builder.d(null, "https://www.google.com/");
        y_2 build = builder.a();
        List<String> list = build.g;
        if (!"".equals(list.get(list.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + build);
        }
        Objects.requireNonNull(value, "client == null");
        Gson gson = new Gson();
        converterFactories.add(new ec.a_2(gson));
        Executor defaultCallbackExecutor = platform.a();
        ArrayList arrayList = new ArrayList(callAdapterFactories);
        dc.g_2 executorCallAdapterFactory = new dc.g_2(defaultCallbackExecutor);
        arrayList.addAll(platform.a ? Arrays.asList(new dc.c_2.a_2[]{dc.e_2.a, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));
        // The capacity is exact: one Gson factory, plus one, plus one when platform.a is set,
        // gives 3.
        ArrayList arrayList2 = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // This converter is added ahead of the Gson converter.
        arrayList2.add(new dc.a_2());
        arrayList2.addAll(converterFactories);
        arrayList2.addAll(platform.a ? Collections.singletonList(dc.r_2.a) : Collections.emptyList());
        dc.c0_2 retrofit = new dc.c0_2(value, build, Collections.unmodifiableList(arrayList2), Collections.unmodifiableList(arrayList), defaultCallbackExecutor, false);
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // This walks ApiService and all its superinterfaces, rejecting any that declare type
        // parameters.
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(ApiService.class);
        while (!arrayDeque.isEmpty()) {
            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder sb = new StringBuilder("Type parameters are unsupported on ");
                sb.append(cls.getName());
                if (cls != ApiService.class) {
                    sb.append(" which is an interface of ");
                    sb.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(sb.toString());
            }
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }
        // When f is set, every non-static method is passed to retrofit.b up front, skipping
        // default methods when platform.a is set.
        if (retrofit.f) {
            dc.v_2 platform2 = dc.v_2.c;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!(platform2.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every ApiService call on this proxy is dispatched to the dc.b0_2 handler bound to
        // retrofit.
        Object newProxyInstance = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new dc.b0_2(retrofit, ApiService.class));
        p2.a_2.d(newProxyInstance, "serviceRetrofit.create<I…rofitService::class.java)");
        this.service = (ApiService) newProxyInstance;
    }
}
