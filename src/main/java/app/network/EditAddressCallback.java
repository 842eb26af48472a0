package app.network;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands a server's text answer (an address edit or delete, a cart update) to its screen; null when the call fails. */
public final class EditAddressCallback implements Callback<ResponseBody> {
    private final MutableLiveData<String> data;

    public EditAddressCallback(MutableLiveData<String> data) {
        this.data = data;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            data.setValue(response.body() == null ? null : response.body().string());
        } catch (IOException e) {
            data.setValue(null);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        data.setValue(null);
    }
}
