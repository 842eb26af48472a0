/*
 * Gson type token for a string list, used to parse recent gradients.
 */
package app.renlaNia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class RecentGradientsTypeToken extends TypeToken<List<? extends String>> {
}
