/*
 * Captures the generic list type so Gson can parse stored keychain JSON into PillowKeychainPojo
 * objects.
 */
package accessories;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.PillowKeychainPojo;

import java.util.List;

public final class PillowKeychainListType extends TypeToken<List<? extends PillowKeychainPojo>> {
    public PillowKeychainListType() {
        super();
    }
}
