package app.renlaNia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Pass new StringListTypeTokenTwo().getType() to Gson to deserialize a JSON array into List of
 * String.
 */
public final class StringListTypeTokenTwo extends TypeToken<List<? extends String>> {
    // Empty subclass lets Gson capture the generic list type.
}
