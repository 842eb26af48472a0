/*
 * Binds LiveDataCallback to a parsed PostalCodeRes list, posted as is, or null on failure.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.PostalCodeRes;

import java.util.List;

public final class PostalCodeCallback extends LiveDataCallback<List<PostalCodeRes>> {
    public PostalCodeCallback(MutableLiveData<List<PostalCodeRes>> data) {
        super(data);
    }
}
