package app.colorpicker2;

import android.app.Dialog;
import android.widget.Toast;

/**
 * Keeps the font adapter and dialog together as a download completion listener.
 */
public class DialogHolder implements download.CompletionListener {

    public final FontAdapter fontAdapter;

    public final Dialog dialog;

    public DialogHolder(FontAdapter fontAdapter, Dialog dialog) {
        this.fontAdapter = fontAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onDownloadComplete() {
        // The rebind shows the new font and applies it when it was the one waiting.
        dialog.dismiss();
        fontAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String error) {
        dialog.dismiss();
        Toast.makeText(fontAdapter.context, "Font download failed", Toast.LENGTH_SHORT).show();
    }

}
