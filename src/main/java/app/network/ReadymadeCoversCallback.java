/*
 * Binds LiveDataCallback to a parsed ReadymadeCoverPojo list, posted as is, or null on failure or
 * error status.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.ReadymadeCoverPojo;

import java.util.List;

public final class ReadymadeCoversCallback extends LiveDataCallback<List<ReadymadeCoverPojo>> {
    public ReadymadeCoversCallback(MutableLiveData<List<ReadymadeCoverPojo>> data) {
        super(data);
    }
}
