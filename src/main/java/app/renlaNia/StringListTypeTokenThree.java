package app.renlaNia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Pass new StringListTypeTokenThree().getType() to Gson to deserialize a JSON array into List of
 * String.
 */
public final class StringListTypeTokenThree extends TypeToken<List<? extends String>> {
    // Empty subclass lets Gson capture the generic list type.
}
