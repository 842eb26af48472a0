/*
 * Gson type token for the profile list that TshirtUploadTask reads from USER_DATA.
 */
package app.tshirt;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;

public final class ProfileListType extends TypeToken<List<? extends MyProfileRes>>{}
