/*
 * Reports the default font choice: a tap passes an empty font name, with the row's position, to
 * the adapter's font-selection listener.
 */
package app.colorpicker2;

import android.view.View;

public class DefaultFontClickListener implements View.OnClickListener {
    public final int position;
    public final FontAdapter adapter;

    public DefaultFontClickListener(FontAdapter fontAdapter, int i) {
        this.adapter = fontAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onFontSelected("", this.position);
    }
}
