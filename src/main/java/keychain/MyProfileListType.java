/*
 * TypeToken subclass whose getType gives List<? extends MyProfileRes> for Gson parsing.
 */
package keychain;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;

public final class MyProfileListType extends TypeToken<List<? extends MyProfileRes>> {
}
