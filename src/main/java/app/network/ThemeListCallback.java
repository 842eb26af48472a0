/*
 * Binds LiveDataCallback to a parsed ThemeMainPojo list, posted as is, or null on failure.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.ThemeMainPojo;

import java.util.List;

public final class ThemeListCallback extends LiveDataCallback<List<ThemeMainPojo>> {
    public ThemeListCallback(MutableLiveData<List<ThemeMainPojo>> data) {
        super(data);
    }
}
