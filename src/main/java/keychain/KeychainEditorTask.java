package keychain;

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

import pb.a0_2;
import pb.b0_2;
import pb.f0_2;
import pb.h0_2;
import pb.j0_2;

import app.cover2.CoverPrefs;

/**
 * Dispatches on taskId: 0 stores the visible frame in rootRect, 1 saves and compresses the design,
 * and any other value builds and sends the add-to-cart upload.
 */
public final class KeychainEditorTask implements Runnable {
    public final KeychainEditorActivity editor;
    public final int taskId;

    public KeychainEditorTask(KeychainEditorActivity keychainEditorActivity, int taskId) {
        this.taskId = taskId;
        this.editor = keychainEditorActivity;
    }

    @Override
    public final void run() {
        try {
            switch (this.taskId) {
                case 0:
                    KeychainEditorActivity keychainEditorActivity = this.editor;
                    int i = KeychainEditorActivity.ZERO;
                    ((ImageView) keychainEditorActivity.findViewById(R.id.ivBackground))
                            .getWindowVisibleDisplayFrame(keychainEditorActivity.rootRect);
                    return;
                case 1:
                    KeychainEditorActivity keychainEditorActivity2 = this.editor;
                    int i2 = KeychainEditorActivity.ZERO;
                    // The frame is captured to a file first, and the compressed copy is made from
                    // that file.
                    File rawImageFile = ImageFileUtils.createImageFile();
                    ImageFileUtils.saveBitmap(rawImageFile,
                            ((CustomFrameLayout) keychainEditorActivity2.findViewById(R.id.frameZomableImage)).captureBitmap(),
                            Boolean.FALSE);
                    Bitmap.CompressFormat fileFormat = Bitmap.CompressFormat.JPEG;
                    int quality = 80;
                    // The compressed copy keeps the raw file's name, under cache/images.
                    String cacheFolder = keychainEditorActivity2.getCacheDir().getPath() + File.separator + "images";
                    FileOutputStream fos = null;
                    String filePathString = cacheFolder + File.separator + rawImageFile.getName();
                    // Creates cache/images on first use so the stream below can open.
                    if (!new File(filePathString).getParentFile().exists()) {
                        new File(filePathString).getParentFile().mkdirs();
                    }
                    try {
                        fos = new FileOutputStream(filePathString);
                        // Writes the bitmap from ra.a_2.a, called with 612 and 816, as JPEG at
                        // quality 80.
                        ra.a_2.a(rawImageFile, 612, 816).compress(fileFormat, quality, fos);
                    } finally {
                        // Flushes and closes even if compression throws; fos stays null if opening
                        // failed.
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }
                    }
                    File rawImageFileCompressed = new File(filePathString);
                    String filePath = rawImageFileCompressed.getAbsolutePath();
                    SharedPreferences settings = MyApplication.getAppContext().getSharedPreferences("casecover", 0);
                    SharedPreferences.Editor editor = settings.edit();
                    // The upload task reads this key back through CoverPrefs to find the file.
                    editor.putString("KEY_COMPRESSED_FILE_PATH", filePath);
                    editor.apply();
                    // The upload runs as task 2 on the UI thread, only after the path is saved.
                    keychainEditorActivity2.runOnUiThread(new KeychainEditorTask(keychainEditorActivity2, 2));
                    return;
                default:
                    KeychainEditorActivity keychainEditorActivity4 = this.editor;
                    int i4 = KeychainEditorActivity.ZERO;
                    Type listType = new MyProfileListType().getType();
                    // Needs a non-empty stored list: Gson returns null for the empty default, and
                    // get(0) fails on an empty list.
                    List<MyProfileRes> myUsersData = (List) new Gson().fromJson(CoverPrefs.Companion.getString2("USER_DATA", ""), listType);
                    h0_2.a_2 requestBodies = h0_2.a;
                    a0_2.a_2 mediaTypes = a0_2.f;
                    a0_2 imageType = a0_2.a_2.b("image/*");
                    // The first file part is the compressed image written by task 1.
                    File file = new File(CoverPrefs.Companion.getString2("KEY_COMPRESSED_FILE_PATH", ""));
                    f0_2 fromFile = new f0_2(file, imageType);
                    b0_2.c_2 part = b0_2.c_2.b("user_image", new File(CoverPrefs.Companion.getString2("KEY_COMPRESSED_FILE_PATH", "")).getName(), fromFile);
                    File rawImageFile2 = ImageFileUtils.createImageFile();
                    // The second part is a fresh capture of framMain saved with TRUE, while the
                    // first came from frameZomableImage saved with FALSE.
                    ImageFileUtils.saveBitmap(rawImageFile2,
                            ((CustomFrameLayout) keychainEditorActivity4.findViewById(R.id.framMain)).captureBitmap(),
                            Boolean.TRUE);
                    a0_2 imageType2 = a0_2.a_2.b("image/*");
                    f0_2 fromFile2 = new f0_2(rawImageFile2, imageType2);
                    b0_2.c_2 part2 = b0_2.c_2.b("user_image2", rawImageFile2.getName(), fromFile2);
                    // Name and number come from the first stored profile only.
                    h0_2 plain = requestBodies.a(String.valueOf(myUsersData.get(0).getName()), a0_2.a_2.b("text/plain"));
                    h0_2 plain2 = requestBodies.a(String.valueOf(myUsersData.get(0).getNumber()), a0_2.a_2.b("text/plain"));
                    h0_2 plain3 = requestBodies.a("Keychain_CUST", a0_2.a_2.b("text/plain"));
                    h0_2 plain4 = requestBodies.a(String.valueOf(keychainEditorActivity4.keychainData.getName()), a0_2.a_2.b("text/plain"));
                    h0_2 plain5 = requestBodies.a("1", a0_2.a_2.b("text/plain"));
                    h0_2 plain6 = requestBodies.a("", a0_2.a_2.b("text/plain"));
                    RetrofitClient retrofitClient = RetrofitClient.INSTANCE;
                    // addToCart takes its arguments in this order: both image parts, then number,
                    // name, "Keychain_CUST", keychain name, the empty field, then "1". Keep this
                    // order.
                    dc.b_2<j0_2> keychainProductCall = RetrofitClient.getInstance().getService().addToCart(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php", part, part2, plain2, plain, plain3, plain4, plain6, plain5);
                    // CartUploadCallback handles both success and failure, and dismisses the
                    // progress.
                    keychainProductCall.p(new CartUploadCallback(keychainEditorActivity4));
                    return;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave run() unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
