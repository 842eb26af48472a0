/*
 * Attaches a KeychainUpdateObserver of the given type to a LiveData, tied to the activity's
 * lifecycle so it only receives values while that owner is active.
 */
package app.cart;

import androidx.lifecycle.LiveData;

/**
 * LiveData observer wiring for update operations.
 */
public final class LiveDataObservers {
    public static void observeUpdate(CartAdapter adapter, int position, int responseType, LiveData liveData, androidx.appcompat.app.AppCompatActivity lifecycleOwner) {
        liveData.observe(lifecycleOwner, new KeychainUpdateObserver(adapter, position, responseType));
    }
}
