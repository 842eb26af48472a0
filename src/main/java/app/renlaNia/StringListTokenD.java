/*
 * Type token letting Gson deserialize a JSON array into a string list.
 */
package app.renlaNia;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTokenD extends TypeToken<List<? extends String>> {

}
