/*
 * Binds LiveDataCallback to a parsed CheckSoftCoverStockRes list, posted as is, or null on failure
 * or error status.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.CheckSoftCoverStockRes;

import java.util.List;

public final class CheckStockCallback extends LiveDataCallback<List<CheckSoftCoverStockRes>> {
    public CheckStockCallback(MutableLiveData<List<CheckSoftCoverStockRes>> data) {
        super(data);
    }
}
