package lazy;

import e4.k_2;
import i7.a_2;

// Hands every get() on to the current inner provider, which may be swapped.
public class SingletonProvider<T> implements a_2<T> {
    public static final k_2<Object> defaultKey = k_2.g;
    public k_2 key;
    /**
     * Volatile, so a swapped provider is seen by get() on other threads.
     */
    volatile public a_2<T> provider;

    public SingletonProvider(k_2 key, a_2<T> provider) {
        super();
        this.key = key;
        this.provider = provider;
    }

    @Override
    public T get() {
        // Throws NullPointerException while provider is null.
        return provider.get();
    }
}
