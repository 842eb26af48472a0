/*
 * Binds LiveDataCallback to one parsed PaytmChecksumRes, or null on failure or error status.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.PaytmChecksumRes;

public final class PaytmChecksumCallback extends LiveDataCallback<PaytmChecksumRes> {
    public PaytmChecksumCallback(MutableLiveData<PaytmChecksumRes> data) {
        super(data);
    }
}
