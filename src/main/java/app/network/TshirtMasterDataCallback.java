/*
 * Binds LiveDataCallback to a parsed TshirtMasterDataRes list, posted as is, or null on failure or
 * error status.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.TshirtMasterDataRes;

import java.util.List;

public final class TshirtMasterDataCallback extends LiveDataCallback<List<TshirtMasterDataRes>> {
    public TshirtMasterDataCallback(MutableLiveData<List<TshirtMasterDataRes>> data) {
        super(data);
    }
}
