/*
 * Forwards a tap on a recent gradient row's check image to the RecentGradientAdapter listener's
 * onClear callback.
 */
package app.colorpicker2;

import android.view.View;

public class GradientClearClickListener implements View.OnClickListener {

    public final RecentGradientAdapter adapter;

    public GradientClearClickListener(RecentGradientAdapter gradientAdapter2) {
        this.adapter = gradientAdapter2;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onClear();
    }
}
