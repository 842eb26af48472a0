/*
 * Gives Gson the full generic list type that erasure would otherwise hide.
 */
package app.nordevio.upload;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;

public final class MyProfileListToken extends TypeToken<List<? extends MyProfileRes>> {}
