/*
 * Works as a two-step chain that shares only the activity, the pillow and the stored compressed
 * file path. Mode 0 ends by posting a new instance in mode 1 to the UI thread, or the failure
 * toast. Mode 1 reads that path back, captures the design and enqueues a multipart AddToCart
 * request. The callback writes the reply into a LiveData, which the activity's lifecycle observes
 * to decide between the cart screen and the failure toast.
 */
package pillow;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.pillow.PillowEditorActivity;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.pojos.MyProfileRes;
import com.myapplication.pojos.Pillow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.cover2.CoverPrefs;
import app.network.RetrofitClient;
import app.tshirt.ProfileListType;
import id.zelory.compressor.Compressor;
import net.idik.lib.cipher.so.CipherClient;
import network.ImageFileUtils;
import androidx.lifecycle.MutableLiveData;

import app.network.EditAddressCallback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Adds the designed pillow to the cart. Mode 0 (worker thread) compresses the chosen photo within
 * 1080 by 1080 into cache/images and stores its path under KEY_COMPRESSED_FILE_PATH; mode 1 (UI
 * thread) captures the design and sends both pictures as item "Pillow", with the pillow as TsData
 * (the cart prices it from there).
 */
public final class PillowEditorRunnable implements Runnable {

    public final PillowEditorActivity activity;
    public final Pillow pillow;
    /**
     * 0 selects the compress step; any other value runs the upload step.
     */
    public final int mode;

    public PillowEditorRunnable(PillowEditorActivity activity, Pillow pillow, int mode) {
        this.activity = activity;
        this.pillow = pillow;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            try {
                // A content Uri is first copied into the cache; the compressed copy keeps that
                // name but sits in the images subfolder, so it does not overwrite the source.
                File source = ImageFileUtils.getFileFromUri(activity, activity.imageUri);
                File compressed = new File(activity.getCacheDir().getPath() + File.separator + "images", source.getName());
                // Makes cache/images on first use; the FileOutputStream below needs the folder to
                // exist.
                compressed.getParentFile().mkdirs();
                // Only a png extension keeps PNG; any other type, including an unknown (null) one,
                // is written as JPEG.
                Bitmap.CompressFormat format = "png".equalsIgnoreCase(ImageFileUtils.getMimeType(activity, activity.imageUri))
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                try (FileOutputStream out = new FileOutputStream(compressed)) {
                    // The scaled bitmap is re-encoded at quality 80, a value PNG ignores.
                    new Compressor(activity).setMaxWidth(1080).setMaxHeight(1080).compressToBitmap(source).compress(format, 80, out);
                }
                CoverPrefs.Companion.putString("KEY_COMPRESSED_FILE_PATH", compressed.getAbsolutePath());
                // A fresh mode-1 instance is posted because the view capture and LiveData.observe
                // must run on the main thread.
                activity.runOnUiThread(new PillowEditorRunnable(activity, pillow, 1));
            } catch (IOException e) {
                e.printStackTrace();
                activity.runOnUiThread(this::fail);
            }
            return;
        }
        // The number and name parts come from the first entry of the stored USER_DATA profile
        // list.
        List<MyProfileRes> users = new Gson().fromJson(CoverPrefs.Companion.getString2("USER_DATA", ""), new ProfileListType().getType());
        MediaType image = MediaType.parse("image/*");
        MediaType text = MediaType.parse("text/plain");
        MutableLiveData<String> answer = new MutableLiveData<>();
        // The path is read from preferences, not passed along, so this step relies on mode 0
        // having stored it.
        File photo = new File(CoverPrefs.Companion.getString2("KEY_COMPRESSED_FILE_PATH", ""));
        File design = ImageFileUtils.createImageFile();
        // The frame's capture goes to a new file under files/images before the request body reads
        // it.
        ImageFileUtils.saveBitmap(design, ((CustomFrameLayout) activity.findViewById(R.id.framMain)).captureBitmap(), Boolean.TRUE);
        // Parts follow the service method's order: compressed photo, design capture, user number,
        // user name, item type, pillow name, the pillow as Gson JSON, then the literal "1".
        RetrofitClient.getInstance().getService().uploadTsCoverOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php",
                        MultipartBody.Part.createFormData("user_image", photo.getName(), RequestBody.create(photo, image)),
                        MultipartBody.Part.createFormData("user_image2", design.getName(), RequestBody.create(design, image)),
                        RequestBody.create(String.valueOf(users.get(0).getNumber()), text),
                        RequestBody.create(String.valueOf(users.get(0).getName()), text),
                        RequestBody.create("Pillow", text),
                        RequestBody.create(String.valueOf(pillow.getName()), text),
                        RequestBody.create(new Gson().toJson(pillow), text),
                        RequestBody.create("1", text))
                .enqueue(new EditAddressCallback(answer));
        // Observed on the activity's lifecycle; only this exact body counts as success, so any
        // other text, even with different spacing, fails.
        answer.observe(activity, body -> {
            if (!"{\"Message\":\"Upload succed\"}".equals(body)) {
                fail();
                return;
            }
            CoverPrefs.Companion.putString("KEY_CART_ITEMS", "");
            PillowEditorActivity.dismissProgressDialog(activity);
            activity.startActivity(new Intent(activity, CartActivityNew.class));
        });
    }

    /**
     * Shared failure path of both modes; it touches the dialog and a toast, so it is only called
     * on the UI thread.
     */
    private void fail() {
        PillowEditorActivity.dismissProgressDialog(activity);
        Toast.makeText(activity, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
    }
}
