/*
 * Binds LiveDataCallback to a parsed CartPojo list, posted as is, or null on failure.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.CartPojo;

import java.util.List;

public final class CartCallback extends LiveDataCallback<List<CartPojo>> {
    public CartCallback(MutableLiveData<List<CartPojo>> data) {
        super(data);
    }
}
