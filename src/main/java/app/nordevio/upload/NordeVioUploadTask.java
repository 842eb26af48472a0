/*
 * Runs the stages that turn the edited cover into a cart order, picked by the action code. The
 * compress stage saves the zoomable frame as an image file, writes a scaled JPEG copy into the
 * cache and stores its path in the "casecover" preferences. It then posts the upload stage to the
 * UI thread. The upload stage reads that path and the saved user profile back through CoverPrefs
 * and captures the main frame as a second image. It sends both images with text fields as a
 * multipart request whose reply goes to NordeVioUploadCallback. The frame-reading stage only fills
 * the activity's cropRect.
 */
package app.nordevio.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.CustomFrameLayout;
import com.myapplication.module.nordevio.NordeVioEditorActivity;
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

// action 0 reads the visible frame, 1 compresses the image, any other value uploads it.
public final class NordeVioUploadTask implements Runnable {
    public final int action;
    public final NordeVioEditorActivity activity;

    public NordeVioUploadTask(NordeVioEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            switch (action) {
                // Writes the window's visible area into the activity's shared cropRect instead of
                // returning it.
                case 0:
                    ((ImageView) activity.findViewById(R.id.ivBackground))
                            .getWindowVisibleDisplayFrame(activity.cropRect);
                    return;
                case 1:
                    {
                        File rawImageFile = ImageFileUtils.createImageFile();
                        Bitmap bitmap = ((CustomFrameLayout) activity.findViewById(R.id.frameZomableImage)).captureBitmap();
                        ImageFileUtils.saveBitmap(rawImageFile, bitmap, Boolean.FALSE);

                        // The compressed copy keeps the raw file's name but lives under the
                        // cache's images folder.
                        String compressedPath = activity.getCacheDir().getPath() + File.separator + "images"
                                + File.separator + rawImageFile.getName();
                        File rawImageFileCompressed = new File(compressedPath);

                        // mkdirs creates the images folder on first use; without it the
                        // FileOutputStream below would fail with FileNotFoundException.
                        File parentDir = rawImageFileCompressed.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }

                        FileOutputStream outStream = new FileOutputStream(compressedPath);
                        try {
                            // Compressor limits the decoded bitmap to at most 612 wide and 816
                            // high, and the result is written as JPEG at quality 80.
                            new Compressor(activity).setMaxWidth(612).setMaxHeight(816).compressToBitmap(rawImageFile)
                                    .compress(Bitmap.CompressFormat.JPEG, 80, outStream);
                        } finally {
                            // The finally block flushes and closes the stream even if compression
                            // throws, so the file handle is released.
                            outStream.flush();
                            outStream.close();
                        }

                        String rawImageFileCompressedAbsPath = new File(compressedPath).getAbsolutePath();

                        SharedPreferences prefs =
                                MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString("KEY_COMPRESSED_FILE_PATH", rawImageFileCompressedAbsPath);
                        // apply() writes to disk asynchronously, but the in-memory preference
                        // value updates at once.
                        editor.apply();

                        // Action 2 falls into the default branch, so the upload stage runs on the
                        // UI thread after compression ends on this worker thread.
                        activity.runOnUiThread(new NordeVioUploadTask(activity, 2));
                        return;
                    }
                default:
                    {
                        // The subclass token keeps the generic list type at runtime so Gson builds
                        // MyProfileRes elements.
                        Type type = new MyProfileListToken().getType();
                        Gson gson = new Gson();
                        CoverPrefs.Companion coverPrefs = CoverPrefs.Companion;
                        // Only the first profile is used below; list.get(0) assumes the stored
                        // list has at least one entry, and any exception propagates through
                        // sneakyThrow.
                        List list = (List) gson.fromJson(coverPrefs.getString("USER_DATA", ""), type);
                        RequestBody.Companion requestBodies = RequestBody.Companion;

                        MediaType imageType = MediaType.Companion.parse("image/*");
                        // The compressed path is read twice, once for the body and once for the
                        // part's file name; both resolve to the same file.
                        File compressedFile = new File(coverPrefs.getString("KEY_COMPRESSED_FILE_PATH", ""));
                        RequestBody compressedBody = RequestBody.create(compressedFile, imageType);
                        MultipartBody.Part userImagePart = MultipartBody.Part.createFormData("user_image",
                                new File(coverPrefs.getString("KEY_COMPRESSED_FILE_PATH", "")).getName(),
                                compressedBody);

                        // The main frame is captured fresh here and sent as the second image part,
                        // user_image2.
                        File frameFile = ImageFileUtils.createImageFile();
                        ImageFileUtils.saveBitmap(frameFile,
                                ((CustomFrameLayout) activity.findViewById(R.id.framMain)).captureBitmap(), Boolean.TRUE);
                        MediaType frameType = MediaType.Companion.parse("image/*");
                        RequestBody frameBody = RequestBody.create(frameFile, frameType);
                        MultipartBody.Part framePart =
                                MultipartBody.Part.createFormData("user_image2", frameFile.getName(), frameBody);

                        // String.valueOf turns a null name or number into the text "null" instead
                        // of failing.
                        RequestBody nameBody = requestBodies.create(
                                String.valueOf(((MyProfileRes) list.get(0)).getName()),
                                MediaType.Companion.parse("text/plain"));
                        RequestBody numberBody = requestBodies.create(
                                String.valueOf(((MyProfileRes) list.get(0)).getNumber()),
                                MediaType.Companion.parse("text/plain"));
                        // Type, title and count are fixed literals, so each request carries count
                        // 1 for a custom item.
                        RequestBody typeBody = requestBodies.create("CUSTOM_Nordevio", MediaType.Companion.parse("text/plain"));
                        RequestBody titleBody =
                                requestBodies.create("Customized Nordevio", MediaType.Companion.parse("text/plain"));
                        RequestBody countBody = requestBodies.create("1", MediaType.Companion.parse("text/plain"));
                        RequestBody blankBody = requestBodies.create("", MediaType.Companion.parse("text/plain"));

                        // Arguments are positional: number comes before name and the blank body
                        // before the count. Keep this order matched to uploadTsCoverOrder's parameters.
                        RetrofitClient.getInstance().getService()
                                .uploadTsCoverOrder(CipherClient.getDomain() + "WebServices/MobileApp/AddToCart.php",
                                        userImagePart, framePart, numberBody, nameBody, typeBody, titleBody,
                                        blankBody, countBody)
                                .enqueue(new NordeVioUploadCallback(activity));
                        return;
                    }
            }
        } catch (Throwable t) {
            // Rethrows unchanged, so a failure in any stage propagates out of run instead of being
            // logged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred type lets a checked throwable leave without a throws
        // clause.
        throw (T) thrown;
    }
}
