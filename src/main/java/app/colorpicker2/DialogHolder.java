package app.colorpicker2;

import android.app.Dialog;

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

}
