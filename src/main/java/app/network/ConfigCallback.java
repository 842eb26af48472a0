/*
 * Binds LiveDataCallback to one parsed ComonConfigRes, or null on failure or error status.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.ComonConfigRes;

public final class ConfigCallback extends LiveDataCallback<ComonConfigRes> {
    public ConfigCallback(MutableLiveData<ComonConfigRes> data) {
        super(data);
    }
}
