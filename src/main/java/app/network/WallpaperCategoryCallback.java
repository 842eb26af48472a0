/*
 * Binds LiveDataCallback to a parsed WallpaperCategoryRes list, posted as is, or null on failure
 * or error status.
 */
package app.network;

import androidx.lifecycle.MutableLiveData;
import com.myapplication.pojos.WallpaperCategoryRes;

import java.util.List;

public final class WallpaperCategoryCallback extends LiveDataCallback<List<WallpaperCategoryRes>> {
    public WallpaperCategoryCallback(MutableLiveData<List<WallpaperCategoryRes>> data) {
        super(data);
    }
}
