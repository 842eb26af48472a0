/*
 * Provider whose get() returns null every time; one shared object is exposed as instance.
 */
package lazy;

import e4.k_2;
import i7.a_2;

/**
 * Provider that always returns null.
 */
public final class NullProvider implements a_2 {
    public static final NullProvider instance = new NullProvider();

    @Override
    public final Object get() {
        k_2<Object> subscriber = SingletonProvider.defaultKey;
        return null;
    }
}
