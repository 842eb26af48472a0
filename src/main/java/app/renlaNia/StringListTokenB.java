/*
 * Supplies Gson the generic type List of String for deserializing arrays.
 */
package app.renlaNia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTokenB extends TypeToken<List<? extends String>> {

}
