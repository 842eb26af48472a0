/*
 * Lets the user raise a support request, optionally with a photo, and posts it to a support web
 * service. onIssueTypeSelected shows a dialog whose negative action asks for storage permission
 * through PermissionListener, which opens an image picker. The picked URI is stored in the
 * "casecover" preferences under KEY_HELP_IMAGE, and PreviewSupportImage is started for result.
 * When the preview returns "DONE", onActivityResult reads that URI back, writes a scaled JPEG into
 * the cache and passes it to submitHelpRequest with issueType and selectedOrderId. The
 * progressDialog built in onCreate is shown during the upload and hidden by dismissProgress on
 * each network outcome.
 */
package com.myapplication.module.help;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.dprint.customize.mobile.cover.photo.R;
import com.karumi.dexter.Dexter;
import com.myapplication.MyApplication;
import com.theartofdev.edmodo.cropper.CropImage;

import base.BaseActivity;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import checks.ParamChecks;
import app.cover2.AppUtils;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import id.zelory.compressor.Compressor;
import network.ImageFileUtils;
import help.orders.HelpClickListener;
import net.idik.lib.cipher.so.CipherClient;
import app.network.RetrofitClient;

import java.io.File;
import java.io.FileOutputStream;

public final class HelpActivity extends BaseActivity {
    public boolean otherOrdersLoaded;
    public boolean productOrdersLoaded;

    public ProgressDialog progressDialog;
    public static final int NONE = 0;
    public boolean mainOrdersLoaded;

    /**
     * Sent as the orderID form field when the photo is submitted; empty unless set elsewhere.
     */
    public String selectedOrderId = "";

    /**
     * Sent as the query form field with the photo; empty by default.
     */
    public String issueType = "";

    /**
     * Static helper used by the network callbacks. It dismisses only a dialog that exists and is
     * showing, so calling it twice or before onCreate does nothing.
     */
    public static final void dismissProgress(HelpActivity activity) {
        ProgressDialog dialog = activity.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 is the image picker opened by PermissionListener. RESULT_OK (-1) means
        // a picture was chosen, and a cancelled pick does nothing.
        if (requestCode == 200) {
            if (resultCode == -1) {
                String imagePath = CropImage.getPickImageResultUri(this, data).toString();
                ParamChecks.checkNotNullExpressionValue(imagePath, "selectedUri.toString()");
                // The URI travels through preferences rather than the Intent, so
                // PreviewSupportImage and the later 5656 branch both read it from the same key.
                // apply writes to disk asynchronously but updates the in-memory values at once.
                SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("KEY_HELP_IMAGE", imagePath);
                editor.apply();
                Intent intent = new Intent(this, PreviewSupportImage.class);
                startActivityForResult(intent, 5656);
            }
        } else if (resultCode == -1 && requestCode == 5656) {
            // String.valueOf turns a null extra into the text "null", so a missing Intent or a
            // missing MESSAGE extra never equals "DONE" and nothing is sent.
            String message = String.valueOf(data != null ? data.getStringExtra("MESSAGE") : (String) null);
            if (ParamChecks.areEqual(message, "DONE")) {
                try {
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    // Compressed copies go in an images folder inside the app's cache directory.
                    String destinationDirectoryPath = getCacheDir().getPath() + File.separator + "images";
                    SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    String savedUri = sharedPreferences.getString("KEY_HELP_IMAGE", "");
                    ParamChecks.checkNotNull(savedUri);
                    Uri uri = Uri.parse(savedUri);
                    // Resolve the content URI to a file path on disk
                    String[] projection = new String[]{"_data"};
                    // Asks the provider for the legacy _data column, which some providers fill
                    // with a file-system path.
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
                    String path;
                    // A null or empty cursor, or one without the column, leaves path null; the
                    // picture is then copied from the URI.
                    if (cursor == null) {
                        path = null;
                    } else {
                        try {
                            int columnIndex = cursor.getColumnIndex("_data");
                            // moveToFirst returns false on an empty cursor, and a negative index
                            // means the column is absent; both cases give null.
                            path = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
                        } finally {
                            // Closing in finally releases the cursor even when getString throws.
                            cursor.close();
                        }
                    }

                    File cacheFile = path == null ? ImageFileUtils.getFileFromUri(this, uri) : new File(path);
                    String fileName = cacheFile.getName();
                    // The output keeps the source file's name but sits under cache/images, so a
                    // source named IMG_1.jpg becomes <cache>/images/IMG_1.jpg.
                    String cacheFilePath = destinationDirectoryPath + File.separator + fileName;
                    File processedFile = new File(cacheFilePath);
                    File targetDirectory = processedFile.getParentFile();
                    // Creates the images folder on first use; without it the FileOutputStream
                    // below would fail.
                    if (!targetDirectory.exists()) {
                        targetDirectory.mkdirs();
                    }

                    FileOutputStream fos = null;

                    try {
                        fos = new FileOutputStream(cacheFilePath);
                        // Decodes the source and scales it to at most 612 pixels wide and 816 high
                        // before encoding.
                        Bitmap scaledBitmap = new Compressor(this).setMaxWidth(612).setMaxHeight(816).compressToBitmap(cacheFile);
                        // Writes JPEG at quality 80, replacing any earlier file with the same
                        // name.
                        scaledBitmap.compress(format, 80, fos);
                    } finally {
                        // If opening the stream failed, fos is still null and only the exception
                        // reaches the outer catch. Otherwise the stream is flushed and closed even
                        // when compression throws.
                        if (fos != null) {
                            fos.flush();
                            fos.close();
                        }

                    }

                    // Message and phone are sent empty for a photo request, and the file passed is
                    // the compressed copy, not the original.
                    submitHelpRequest(new File(cacheFilePath), issueType, selectedOrderId, "", "");
                } catch (Exception e) {
                    // Any failure from reading preferences to writing the file ends here.
                    Toast.makeText(this, "Please Try Again !!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Calls through to the base class for every request code, including the two handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_help);
        // One dialog per activity, reused by every submission.
        progressDialog = new ProgressDialog(this);
        ParamChecks.checkNotNull(progressDialog);
        progressDialog.setMessage("Please Wait..");
        ParamChecks.checkNotNull(progressDialog);
        // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner.
        progressDialog.setProgressStyle(0);
        ParamChecks.checkNotNull(progressDialog);
        // Neither the back key nor a touch outside can close it, so it stays up until
        // dismissProgress runs.
        progressDialog.setCancelable(false);
        ParamChecks.checkNotNull(progressDialog);
        progressDialog.setCanceledOnTouchOutside(false);
        ((ImageView)this.findViewById(R.id.ivBack)).setOnClickListener(new HelpClickListener(this, 0));
        ((TextView)this.findViewById(R.id.tvOtherIssue)).setOnClickListener(new HelpClickListener(this, 1));
        ((TextView)this.findViewById(R.id.tvDeliveryRelatedQuery)).setOnClickListener(new HelpClickListener(this, 2));
        ((TextView)this.findViewById(R.id.tvProductQuery)).setOnClickListener(new HelpClickListener(this, 3));
        ((TextView)this.findViewById(R.id.tvWhereIsMyOrder)).setOnClickListener(new HelpClickListener(this, 4));
        ((CardView)this.findViewById(R.id.subCard1)).setOnClickListener(new HelpClickListener(this, 5));
        ((CardView)this.findViewById(R.id.subCard2)).setOnClickListener(new HelpClickListener(this, 6));
        ((CardView)this.findViewById(R.id.subCard3)).setOnClickListener(new HelpClickListener(this, 7));
        ((Button)this.findViewById(R.id.btnSubmitNumber)).setOnClickListener(new HelpClickListener(this, 8));
        ((Button)this.findViewById(R.id.btnSubmitOther)).setOnClickListener(new HelpClickListener(this, 9));
    }

    /**
     * Builds the photo prompt from string resources and shows it through AppUtils. The positive
     * callback does nothing, while onNegative starts the permission check.
     */
    public final void onIssueTypeSelected() {
        AppUtils.AppHelper helper = AppUtils.helper;
        String message = this.getString(R.string.upload_photo_of_cover);
        ParamChecks.checkNotNullExpressionValue(message, "getString(R.string.upload_photo_of_cover)");
        String selectText = this.getResources().getString(R.string.select_photo);
        ParamChecks.checkNotNullExpressionValue(selectText, "resources.getString(R.string.select_photo)");
        String cancelText = this.getResources().getString(R.string.m_cancel);
        ParamChecks.checkNotNullExpressionValue(cancelText, "resources.getString(R.string.m_cancel)");
        AppUtils.AppHelper.DialogCallback callback = new AppUtils.AppHelper.DialogCallback() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                // Dexter asks for READ_EXTERNAL_STORAGE if needed and reports to a
                // PermissionListener bound to this activity, which opens the picker once the
                // permission is granted.
                Dexter.withActivity(HelpActivity.this).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}).withListener(new PermissionListener(HelpActivity.this)).check();
            }
        };
        AppUtils.AppHelper.showAlertDialogDefaults(helper, this, "", message, selectText, cancelText, callback, false, 64);
    }

    /**
     * Sends one support request. A null file sends only the four text fields; otherwise the file
     * is added as a multipart part. The outcome reaches the user only as a toast, and success also
     * finishes the activity.
     */
    public final void submitHelpRequest(File file, String query, String orderID, String message, String phone) {
        ParamChecks.checkNotNullParameter(query, "query");
        ParamChecks.checkNotNullParameter(orderID, "orderID");
        ParamChecks.checkNotNullParameter(message, "message");
        ParamChecks.checkNotNullParameter(phone, "phone");
        // Shows the dialog only if it is not already up. A second call made while it is showing
        // still sends its request without showing the dialog again.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();

            try {
                Window window = progressDialog.getWindow();
                ParamChecks.checkNotNull(window);
                View decorView = window.getDecorView();
                ParamChecks.checkNotNullExpressionValue(decorView, "progressDoalog!!.getWindow()!!.getDecorView()");
                // The full-screen flag keeps the status bar hidden while the dialog has focus.
                // Failures are only logged.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each text field becomes a text/plain request body, passed in the same order to either
        // service method.
        RequestBody.Companion bodyFactory = RequestBody.Companion;
        RequestBody requestBodyQuery = bodyFactory.create(query, MediaType.Companion.parse("text/plain"));
        RequestBody requestBodyOrderId = bodyFactory.create(orderID, MediaType.Companion.parse("text/plain"));
        RequestBody requestBodyMessage = bodyFactory.create(message, MediaType.Companion.parse("text/plain"));
        RequestBody requestBodyPhone = bodyFactory.create(phone, MediaType.Companion.parse("text/plain"));
        Call<ResponseBody> apiCall;
        if (file != null) {
            RequestBody imageBody = bodyFactory.create(MediaType.Companion.parse("image/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("user_image", file.getName(), imageBody);
            // Both branches post to the same endpoint: the domain from CipherClient joined with
            // the Support.php path.
            apiCall = RetrofitClient.getInstance().getService().submitSupportRequestWithImage(ParamChecks.concat(CipherClient.getDomain(), "WebServices/MobileApp/Support/Support.php"), part, requestBodyQuery, requestBodyOrderId, requestBodyMessage, requestBodyPhone);

        } else {
            apiCall = RetrofitClient.getInstance().getService().submitSupportRequest(ParamChecks.concat(CipherClient.getDomain(), "WebServices/MobileApp/Support/Support.php"), requestBodyQuery, requestBodyOrderId, requestBodyMessage, requestBodyPhone);

        }

        // enqueue runs the call asynchronously. Retrofit on Android delivers these callbacks on
        // the main thread, so they can touch the dialog and show toasts.
        apiCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure hides the dialog and keeps the activity open, so the user
                // can retry.
                HelpActivity.dismissProgress(HelpActivity.this);
                Toast.makeText(HelpActivity.this, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    CharSequence body = null;
                    if (response != null) {
                        ResponseBody apiResponse = response.body();
                        if (apiResponse != null) {
                            body = apiResponse.string();
                        }
                    }
                    // Success requires the body to match the exact JSON text character for
                    // character. Any other body, including the same JSON with different spacing,
                    // counts as a failure.
                    if (body != null && body.length() != 0 && ParamChecks.areEqual(body, "{\"Message\":\"Upload succed\"}")) {
                        HelpActivity.dismissProgress(HelpActivity.this);
                        Toast.makeText(HelpActivity.this, "We will get back to you soon !", Toast.LENGTH_LONG).show();
                        // Closes the help screen only after a confirmed upload.
                        HelpActivity.this.finish();
                    } else {
                        HelpActivity.dismissProgress(HelpActivity.this);
                        Toast.makeText(HelpActivity.this, "Something went wrong ! Try Again !", Toast.LENGTH_LONG).show();
                    }
                } catch (Throwable thrown) {
                    // string() can throw IOException, a checked exception; sneakyThrow rethrows it
                    // unchanged instead of wrapping it.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions from reading the body without declaring them
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
