/*
 * Click handler that asks the owning StickerTextView's listener to start editing; it does nothing
 * while that listener is null.
 */
package app.colorpicker2;

import android.view.View;

public class CallbackClickListener implements View.OnClickListener {

    public final StickerTextView host;

    public CallbackClickListener(StickerTextView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.listener != null) {
            host.listener.onEdit();
        }
    }
}
