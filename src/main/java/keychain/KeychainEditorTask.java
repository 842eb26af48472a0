/*
 * Runs one of three steps of the keychain upload, chosen by taskId. Step 1, started on a
 * background thread by the click listener, captures the edited image frame to a file, re-encodes
 * it as a downscaled JPEG under the cache's images folder, stores that path in preferences and
 * posts step 2 to the UI thread. Step 2, any id other than 0 or 1, reads the stored profile and
 * that path, captures the full frame and enqueues a multipart add-to-cart request answered by
 * CartUploadCallback. Step 0 only measures a view's visible window frame into rootRect.
 */
package keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.module.keychain.KeychainEditorActivity;
import com.myapplication.pojos.MyProfileRes;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import network.ImageFileUtils;
import app.network.RetrofitClient;

import id.zelory.compressor.Compressor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

import app.cover2.CoverPrefs;

public final class KeychainEditorTask implements Runnable {
    public final KeychainEditorActivity editor;
    public final int taskId;

    public KeychainEditorTask(KeychainEditorActivity keychainEditorActivity, int taskId) {
        this.taskId = taskId;
        this.editor = keychainEditorActivity;
    }

    @Override
    public final void run() {
        // Every exception, checked or not, leaves run unchanged through sneakyThrow, because
        // Runnable.run cannot declare checked ones.
        try {
            switch (this.taskId) {
                case 0:
                    KeychainEditorActivity keychainEditorActivity = this.editor;
                    ((ImageView) keychainEditorActivity.findViewById(R.id.ivBackground))
                            .getWindowVisibleDisplayFrame(keychainEditorActivity.rootRect);
                    return;
                case 1:
                    KeychainEditorActivity keychainEditorActivity2 = this.editor;
                    File rawImageFile = ImageFileUtils.createImageFile();
                    // The raw capture of frameZomableImage is written first; the compressed copy
                    // below reuses its file name under cacheDir/images.
                    ImageFileUtils.saveBitmap(rawImageFile,
                            ((CustomFrameLayout) keychainEditorActivity2.findViewById(R.id.frameZomableImage)).captureBitmap(),
                            Boolean.FALSE);
                    Bitmap.CompressFormat fileFormat = Bitmap.CompressFormat.JPEG;
                    int quality = 80;
                    String cacheFolder = keychainEditorActivity2.getCacheDir().getPath() + File.separator + "images";
                    FileOutputStream fos = null;
                    String filePathString = cacheFolder + File.separator + rawImageFile.getName();
                    // Creates cacheDir/images when absent so the FileOutputStream below can open
                    // the path.
                    if (!new File(filePathString).getParentFile().exists()) {
                        new File(filePathString).getParentFile().mkdirs();
                    }
                    try {
                        fos = new FileOutputStream(filePathString);
                        // Writes the bitmap decoded within 612 by 816 as JPEG at quality 80.
                        new Compressor(keychainEditorActivity2).setMaxWidth(612).setMaxHeight(816).compressToBitmap(rawImageFile).compress(fileFormat, quality, fos);
                    } finally {
                        // Runs even if compression throws; fos is still null when opening the
                        // stream failed, and then nothing is closed.
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    File rawImageFileCompressed = new File(filePathString);
                    String filePath = rawImageFileCompressed.getAbsolutePath();
                    // The compressed file's absolute path is handed to step 2 through the
                    // KEY_COMPRESSED_FILE_PATH preference, which that step reads back before
                    // building its parts.
                    SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("KEY_COMPRESSED_FILE_PATH", filePath);
                    editor.apply();
                    // Posted only after the path is stored, keeping that order; step 2 runs on the
                    // UI thread, where it captures framMain.
                    keychainEditorActivity2.runOnUiThread(new KeychainEditorTask(keychainEditorActivity2, 2));
                    return;
                default:
                    KeychainEditorActivity keychainEditorActivity4 = this.editor;
                    Type listType = new MyProfileListType().getType();
                    // Only the first profile is used, for name and number, so USER_DATA must hold
                    // at least one entry.
                    List<MyProfileRes> myUsersData = (List) new Gson().fromJson(CoverPrefs.Companion.getString2("USER_DATA", ""), listType);
                    RequestBody.Companion requestBodies = RequestBody.Companion;
                    MediaType.Companion mediaTypes = MediaType.Companion;
                    MediaType imageType = MediaType.parse("image/*");
                    // The stored path is read twice, once for the body and once for the part's
                    // file name, both naming the same compressed file.
                    File file = new File(CoverPrefs.Companion.getString2("KEY_COMPRESSED_FILE_PATH", ""));
                    RequestBody fromFile = RequestBody.create(file, imageType);
                    MultipartBody.Part part = MultipartBody.Part.createFormData("user_image", new File(CoverPrefs.Companion.getString2("KEY_COMPRESSED_FILE_PATH", "")).getName(), fromFile);
                    File rawImageFile2 = ImageFileUtils.createImageFile();
                    // framMain becomes the second image part, saved with the flag TRUE where step
                    // 1 passed FALSE.
                    ImageFileUtils.saveBitmap(rawImageFile2,
                            ((CustomFrameLayout) keychainEditorActivity4.findViewById(R.id.framMain)).captureBitmap(),
                            Boolean.TRUE);
                    MediaType imageType2 = MediaType.parse("image/*");
                    RequestBody fromFile2 = RequestBody.create(rawImageFile2, imageType2);
                    MultipartBody.Part part2 = MultipartBody.Part.createFormData("user_image2", rawImageFile2.getName(), fromFile2);
                    RequestBody plain = requestBodies.create(String.valueOf(myUsersData.get(0).getName()), MediaType.parse("text/plain"));
                    RequestBody plain2 = requestBodies.create(String.valueOf(myUsersData.get(0).getNumber()), MediaType.parse("text/plain"));
                    RequestBody plain3 = requestBodies.create("Keychain_CUST", MediaType.parse("text/plain"));
                    RequestBody plain4 = requestBodies.create(String.valueOf(keychainEditorActivity4.keychainData.getName()), MediaType.parse("text/plain"));
                    RequestBody plain5 = requestBodies.create("1", MediaType.parse("text/plain"));
                    RequestBody plain6 = requestBodies.create("", MediaType.parse("text/plain"));
                    RetrofitClient retrofitClient = RetrofitClient.getInstance();
                    // uploadTsCoverOrder takes its arguments in this order: both image parts, then number,
                    // name, "Keychain_CUST", keychain name, the empty field, then "1". Keep this
                    // order.
                    Call<ResponseBody> keychainProductCall = RetrofitClient.getInstance().getService().uploadTsCoverOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php", part, part2, plain2, plain, plain3, plain4, plain6, plain5);
                    // enqueue sends asynchronously; CartUploadCallback hides progress and reports
                    // the result on either outcome.
                    keychainProductCall.enqueue(new CartUploadCallback(keychainEditorActivity4));
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the erased cast never fails, so
        // the original throwable escapes; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
