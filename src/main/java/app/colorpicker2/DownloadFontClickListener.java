/*
 * Starts a font download when its row is tapped. It records the tapped position on the adapter and
 * stops with a short toast when no network is connected. Otherwise it asks for storage read
 * permission, shows a progress dialog whose button cancels every queued download, and starts a
 * request that saves the font file into the app's fonts directory. The start, pause, cancel and
 * progress listeners and the DialogHolder passed to start each receive the adapter, and the
 * progress listener also gets the dialog's bar.
 */
package app.colorpicker2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dprint.customize.mobile.cover.photo.R;
import com.karumi.dexter.Dexter;
import com.myapplication.MyApplication;
import com.myapplication.module.renlania.RenlaNiaActivity;

import com.karumi.dexter.listener.EmptyPermissionRequestErrorListener;
import app.renlaNia.PermissionsListener;

public class DownloadFontClickListener implements View.OnClickListener {
    public final int position;
    public final FontAdapter adapter;
    public final String fontName;

    public DownloadFontClickListener(FontAdapter fontAdapter, int i, String str) {
        this.adapter = fontAdapter;
        this.position = i;
        this.fontName = str;
    }

    @Override
    public void onClick(View v) {
        FontAdapter adapter = this.adapter;
        // Both positions are set before the network check, so they hold the tapped row even when
        // the click then stops for lack of a connection.
        adapter.pendingPosition = this.position;
        adapter.selectedPosition = this.position;
        Context context = adapter.context;
        boolean connected = true;
        // A missing active network (null) and a network that is present but not connected both
        // count as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            connected = false;
        }
        if (!connected) {
            Toast.makeText(context, "No Internet Connected", Toast.LENGTH_SHORT).show();
        }
        if (!connected) {
            return;
        }
        FontAdapter fontAdapter = this.adapter;
        String name = this.fontName;
        try {
            // The adapter's context must be a RenlaNiaActivity or this cast throws.
            RenlaNiaActivity activity = (RenlaNiaActivity) fontAdapter.context;
            // check() returns without waiting for the user's answer, so the dialog and download
            // below are set up whatever the permission result turns out to be.
            Dexter.withActivity(activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE")
                    .withListener(new PermissionsListener(activity))
                    .withErrorListener(new EmptyPermissionRequestErrorListener()).onSameThread().check();
            Dialog dialog = new Dialog(fontAdapter.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A color of 0 is fully transparent, so only the layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // With back-press cancelling off, the cancel button is the user's only way to close
            // the dialog.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custom_progress_dialog);
            Button button = (Button) dialog.findViewById(R.id.btnCancel);
            ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.progressbar);
            button.setOnClickListener(new CancelDownloadClickListener(fontAdapter, dialog));
            dialog.show();
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
            // is as tall as its content.
            dialog.getWindow().setLayout(-1, -2);
            // The font name is both the last segment of the remote path and the local file name
            // inside the fonts directory, whose path gets a trailing slash below.
            String url = "https://assets.example/static/img/nameart/AllAsset2021/fonts/" + name;
            String dirPath = MyApplication.getFontsPath() + "/";
            download.DownloadRequestBuilder builder = new download.DownloadRequestBuilder(url, dirPath, name);
            download.DownloadRequest request = new download.DownloadRequest(builder);
            request.onStartOrResumeListener = new FontDownloadStartListener(fontAdapter);
            request.onPauseListener = new FontDownloadPauseListener(fontAdapter);
            request.onCancelListener = new FontDownloadCancelListener(fontAdapter);
            request.onProgressListener = new ProgressBarHolder(fontAdapter, bar);
            request.start(new DialogHolder(fontAdapter, dialog));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Rebinding lets the rows show the new pending and selected positions; offline clicks
        // returned earlier and skip this.
        this.adapter.notifyDataSetChanged();
    }
}
