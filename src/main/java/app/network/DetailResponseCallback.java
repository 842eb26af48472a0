/*
 * Binds LiveDataCallback to a raw ResponseBody, so observers get the unparsed body or null.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;

import okhttp3.ResponseBody;

public final class DetailResponseCallback extends LiveDataCallback<ResponseBody> {
    public DetailResponseCallback(MutableLiveData<ResponseBody> data) {
        super(data);
    }
}
