/*
 * Turns an editor design into a cart upload in two steps run by the same class. Mode 0 runs on a
 * background thread: it compresses the picked image into the cache, stores the file's path in the
 * casecover preferences under KEY_COMPRESSED_FILE_PATH, then posts a mode 1 instance to the UI
 * thread. Any other mode reads the profile and that path back through CoverPrefs, captures the
 * edited design from the framMain view, and enqueues a multipart upload of both images and the
 * order fields. EditorAddToCartCallback handles the reply, and an IOException in either step is
 * rethrown unchecked.
 */
package app.tshirt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.module.tshirt.TshirtEditorActivity;
import com.myapplication.pojos.MyProfileRes;
import com.myapplication.pojos.TshirtPojo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;

import net.idik.lib.cipher.so.CipherClient;

import app.cover2.CoverPrefs;
import network.ImageFileUtils;
import id.zelory.compressor.Compressor;
import app.network.RetrofitClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class TshirtUploadTask implements Runnable {

  private final int mode;

  private final TshirtEditorActivity activity;

  private final TshirtPojo pojo;

  public TshirtUploadTask(TshirtEditorActivity activity, TshirtPojo pojo, int mode) {
    this.mode = mode;

    this.activity = activity;
    this.pojo = pojo;
  }

  @Override public final void run() {
    OutputStream fOut;
    try {
    switch (mode) {
      case 0:
        // JPEG is the default. PNG is chosen only when the lowercased type equals "png", and any
        // failure in the lookup is caught and keeps JPEG.
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        try {
          String mime = ImageFileUtils.getMimeType(activity, activity.selectedImageUri);
          String mimee = mime.toLowerCase();
          if ("png".equals(mimee)) {
            compressFormat = Bitmap.CompressFormat.PNG;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Compressed copies go to an images folder in the app cache and keep the source file's
        // name, so photo.jpg becomes images/photo.jpg under the cache directory.
        String extStorageDirectory = activity.getCacheDir().getPath() + File.separator
            + "images";
        File sourceFile = ImageFileUtils.getFileFromUri(activity, activity.selectedImageUri);

        String dir = extStorageDirectory + File.separator + sourceFile.getName();

        File rawImageFileCompressed= new File(dir);
        File dirr = rawImageFileCompressed.getParentFile();
        // mkdirs creates the images folder on first use so the output stream can be opened.
        if (!dirr.exists()) {
          dirr.mkdirs();
        }
        fOut = null;
        try {
          fOut = new FileOutputStream(dir);
          // The image is scaled down to fit within 1080 by 1080 pixels and written at quality 80.
          new Compressor(activity).setMaxWidth(1080).setMaxHeight(1080).compressToBitmap(sourceFile)
              .compress(compressFormat, 80, fOut);
        } finally {
          if (fOut != null) {
            fOut.flush();
            fOut.close();
          }
        }

        String filePathToRead = new File(dir)
            .getAbsolutePath();
        SharedPreferences.Editor editor =
            MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                .edit();
        editor.putString(
            "KEY_COMPRESSED_FILE_PATH",
            filePathToRead);
        // This path is the hand-off between the two steps, and mode 1 reads it back under the same
        // key.
        editor.apply();
        // The second step runs on the UI thread because it looks up and captures a view.
        activity.runOnUiThread(new TshirtUploadTask(activity, pojo, 1));
        break;
      default:

      //get user object from session
      Type listType = new ProfileListType().getType();
      Gson gson = new Gson();

      // The first stored profile supplies the name and phone, and an absent or empty list makes
      // get(0) below throw.
      List<MyProfileRes> userData =
          gson.fromJson(CoverPrefs.Companion.getString2("USER_DATA", ""), listType);

      //uploading compressed Image
      RequestBody fileCompressedRequest = RequestBody.Companion.create(new File(CoverPrefs.Companion.getString2("KEY_COMPRESSED_FILE_PATH", "")),MediaType.Companion.parse("image/*"));

      // The compressed picture is sent as user_image and the captured design as user_image2, each
      // under its own file name.
      MultipartBody.Part fileCompressedUpload =
          MultipartBody.Part.createFormData("user_image", new File(CoverPrefs.Companion.getString2("KEY_COMPRESSED_FILE_PATH", "")).getName(),
                  fileCompressedRequest);


      //uploading image from editor
        File rawEditedImageFile = ImageFileUtils.createImageFile();
        // The current editor canvas is rendered into a bitmap and saved to a new file for upload.
        Bitmap bmp = ((CustomFrameLayout) activity.findViewById(R.id.framMain)).captureBitmap();
        ImageFileUtils.saveBitmap(rawEditedImageFile, bmp, true);

      RequestBody fileEditedRequest = RequestBody.Companion.create(rawEditedImageFile,MediaType.Companion.parse("image/*"));

      MultipartBody.Part fileEditedUpload =
          MultipartBody.Part.createFormData("user_image2", rawEditedImageFile.getName(),
              fileEditedRequest);

      RequestBody name = RequestBody.Companion.create(String.valueOf(userData.get(0).getName()),MediaType.Companion.parse("text/plain"));
      RequestBody phone = RequestBody.Companion.create(String.valueOf(userData.get(0).getNumber()),MediaType.Companion.parse("text/plain"));
      RequestBody type = RequestBody.Companion.create("TS_CUST",MediaType.Companion.parse("text/plain"));
      // The title is built from the design data: collar Round, color Black and size M give
      // "Customized Round Black Tshirt (Size : M)".
      RequestBody title = RequestBody.Companion.create("Customized "+pojo.getCollarType() +" "+pojo.getColorName() +" Tshirt (Size : "+pojo.getSize()+")",MediaType.Companion.parse("text/plain"));
      RequestBody quantity = RequestBody.Companion.create("1",MediaType.Companion.parse("text/plain"));
      // EditorSizeListener sets the size before starting this task, so the serialized pojo
      // includes the chosen size.
      RequestBody objectstr = RequestBody.Companion.create(new Gson().toJson(pojo).toString(),MediaType.Companion.parse("text/plain"));


      // Executing the network call
      RetrofitClient.getInstance()
          .getService()
          .uploadTsCoverOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php", fileCompressedUpload,
              fileEditedUpload, phone,name,type,title,objectstr,quantity)
          .enqueue(new EditorAddToCartCallback(activity));
        break;
    }
    } catch (IOException e) {
      // When thrown in mode 0 this leaves the background thread; in mode 1 it leaves the runnable
      // posted to the UI thread.
      throw sneakyThrow(e);
    }
  }

  // Rethrows the exception unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
