/*
 * Gson type token describing a list of strings for JSON array parsing.
 */
package app.renlaNia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTokenA extends TypeToken<List<? extends String>> {

}
