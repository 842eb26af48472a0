/*
 * Holds the generic type List<? extends MyProfileRes> so Gson can deserialize the stored profile
 * list.
 */
package app.mousepad.async;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.MyProfileRes;

import java.util.List;

public final class ProfileListToken extends TypeToken<List<? extends MyProfileRes>> {

    public ProfileListToken() {
    }
}
