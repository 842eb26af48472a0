/*
 * Click handler for the colour clear icon; it calls onClear on the colour adapter's listener,
 * which must not be null.
 */
package app.colorpicker2;

import android.view.View;

public class RemoveColorClickListener implements View.OnClickListener {

    public final ColorAdapter host;

    public RemoveColorClickListener(ColorAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.listener.onClear();
    }
}
