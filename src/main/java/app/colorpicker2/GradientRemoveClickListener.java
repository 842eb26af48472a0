/*
 * Click handler for the gradient clear icon; it calls onClear on the adapter's listener, which
 * must not be null.
 */
package app.colorpicker2;

import android.view.View;

public class GradientRemoveClickListener implements View.OnClickListener {

    public final GradientAdapter host;

    public GradientRemoveClickListener(GradientAdapter host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.listener.onClear();
    }
}
