/*
 * Captures List<String> as a Gson TypeToken for deserializing string lists.
 */
package app.colorpicker2;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    public StringListTypeToken() {
    }
}
