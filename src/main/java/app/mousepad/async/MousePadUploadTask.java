/*
 * Runs one step of the mousepad order flow, chosen by mode. Mode 0 copies the background image
 * view's visible display frame into the activity's crop rectangle. Mode 1 runs on a worker thread:
 * it compresses the chosen image into the app cache, stores the file's path under
 * KEY_COMPRESSED_FILE_PATH and posts the request step to the UI thread. The request step reads
 * that path and the saved profile back through CoverPrefs, captures the edited design as a second
 * image, and enqueues a multipart AddToCart request answered by UploadCallback. Any exception is
 * rethrown unchecked.
 */
package app.mousepad.async;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.module.mousepad.MousePadEditorActivity;
import com.myapplication.pojos.MyProfileRes;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.cover2.CoverPrefs;
import network.ImageFileUtils;
import app.network.RetrofitClient;

import id.zelory.compressor.Compressor;

public final class MousePadUploadTask implements java.lang.Runnable {

    /**
     * 0 records the crop frame, 1 compresses the image, and any other value sends the request.
     */
    public final int mode;

    public final MousePadEditorActivity activity;

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0:
                    ((ImageView) activity.findViewById(R.id.ivBackground)).getWindowVisibleDisplayFrame(activity.cropRect);
                    return;
                case 1: {
                    // JPEG is the default, and PNG is used only when the lowercased MIME lookup
                    // equals "png". Any exception during the lookup leaves JPEG in place.
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    try {
                        String mimeType = ImageFileUtils.getMimeType(activity, activity.imageUri);
                        String lowerMimeType = mimeType.toLowerCase();
                        if (lowerMimeType.equals("png")) {
                            format = Bitmap.CompressFormat.PNG;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Bitmap.CompressFormat defaultFormat = Bitmap.CompressFormat.JPEG;
                    String cachePath = activity.getCacheDir().getPath();
                    String separator = File.separator;
                    // The output path is <cache>/images/<source file name>, so a later pick of a
                    // file with the same name overwrites the earlier compressed copy.
                    String imagesDir = cachePath + separator + "images";
                    File file = ImageFileUtils.getFileFromUri(activity, activity.imageUri);
                    String targetPath = imagesDir + separator + file.getName();
                    File parentFile = new File(targetPath).getParentFile();
                    // The images directory is created on first use, because FileOutputStream
                    // cannot create missing parent directories.
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(targetPath);
                        // Scales the source to fit within 1080 by 1080 and re-encodes it at
                        // quality 80 in the format chosen above.
                        new Compressor(activity).setMaxWidth(1080).setMaxHeight(1080).compressToBitmap(file).compress(format, 80, stream);
                    } finally {
                        // Flush and close run even when compression throws, and that exception
                        // still reaches the catch at the end of run.
                        if (stream != null) {
                            stream.flush();
                            stream.close();
                        }
                    }
                    String absolutePath = new File(targetPath).getAbsolutePath();
                    SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("KEY_COMPRESSED_FILE_PATH", absolutePath);
                    editor.apply();
                    // The request step is posted to the UI thread because it captures a view of
                    // the activity, and it reads back the path stored just above by its key.
                    activity.runOnUiThread(new MousePadUploadTask(activity, 2));
                    return;
                }
                default: {
                    // USER_DATA holds a JSON list of profiles, and only its first entry supplies
                    // the name and number sent with the order.
                    Type type = new ProfileListToken().getType();
                    Gson gson = new Gson();
                    CoverPrefs.Companion prefs = CoverPrefs.companion;
                    List list = (List) gson.fromJson(prefs.getString("USER_DATA", ""), type);
                    RequestBody.Companion requestBodies = RequestBody.Companion;
                    MediaType.Companion mediaTypes = MediaType.Companion;
                    MediaType imageType = MediaType.Companion.parse("image/*");
                    File file = new File(prefs.getString("KEY_COMPRESSED_FILE_PATH", ""));
                    RequestBody imageBody = RequestBody.create(file, imageType);
                    // The compressed gallery image is sent as the "user_image" part, named after
                    // its file.
                    MultipartBody.Part userImage = MultipartBody.Part.createFormData("user_image",
                            new File(prefs.getString("KEY_COMPRESSED_FILE_PATH", "")).getName(), imageBody);
                    // The design is captured from the framMain layout and written to a new image
                    // file, which is then sent as "user_image2".
                    File designFile = ImageFileUtils.createImageFile();
                    ImageFileUtils.saveBitmap(designFile, ((CustomFrameLayout) activity.findViewById(R.id.framMain)).captureBitmap(), Boolean.TRUE);
                    MediaType designType = MediaType.Companion.parse("image/*");
                    RequestBody designBody = RequestBody.create(designFile, designType);
                    MultipartBody.Part designImage = MultipartBody.Part.createFormData("user_image2", designFile.getName(), designBody);
                    RequestBody nameBody = requestBodies.create(String.valueOf(((MyProfileRes) list.get(0)).getName()),
                            MediaType.Companion.parse("text/plain"));
                    RequestBody numberBody = requestBodies.create(String.valueOf(((MyProfileRes) list.get(0)).getNumber()),
                            MediaType.Companion.parse("text/plain"));
                    // Fixed text fields give the product type, title and quantity 1, and an empty
                    // field fills the seventh position of the call.
                    RequestBody typeBody = requestBodies.create("CUSTOM_mousepad", MediaType.Companion.parse("text/plain"));
                    RequestBody titleBody = requestBodies.create("Customized Mousepad", MediaType.Companion.parse("text/plain"));
                    RequestBody quantityBody = requestBodies.create("1", MediaType.Companion.parse("text/plain"));
                    RequestBody emptyBody = requestBodies.create("", MediaType.Companion.parse("text/plain"));
                    RetrofitClient client = RetrofitClient.getInstance();
                    // The parts are passed positionally, so their order must match uploadTsCoverOrder's
                    // parameters. UploadCallback handles the response asynchronously.
                    RetrofitClient.getInstance().getService()
                            .uploadTsCoverOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php", userImage, designImage,
                                    numberBody, nameBody, typeBody, titleBody, emptyBody, quantityBody)
                            .enqueue(new UploadCallback(activity));
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public MousePadUploadTask(MousePadEditorActivity mousePadEditorActivity, int i) {
        this.mode = i;
        this.activity = mousePadEditorActivity;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
