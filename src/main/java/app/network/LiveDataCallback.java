package app.network;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a call's parsed body to the LiveData that the screen observes; null when the call fails or the server
 * answers with an error status.
 */
public class LiveDataCallback<T> implements Callback<T> {
    private final MutableLiveData<T> data;

    public LiveDataCallback(MutableLiveData<T> data) {
        this.data = data;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        data.setValue(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        data.setValue(null);
    }
}
