/*
 * Forwards a tap on a recent color row's check image to the RecentColorAdapter listener's onClear
 * callback.
 */
package app.colorpicker2;

import android.view.View;

public class ColorRowClearClickListener implements View.OnClickListener {

    public final RecentColorAdapter adapter;

    public ColorRowClearClickListener(RecentColorAdapter colorAdapter2) {
        this.adapter = colorAdapter2;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onClear();
    }
}
