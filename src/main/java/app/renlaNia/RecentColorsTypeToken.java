/*
 * Gson type token for a string list, used to parse stored recent colours.
 */
package app.renlaNia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RecentColorsTypeToken extends TypeToken<List<? extends String>> {

}
