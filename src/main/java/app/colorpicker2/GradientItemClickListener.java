/*
 * Selects a tapped gradient row: it splits the stored string, reports the colors through
 * onGradientSelected, then rebinds all rows so the highlight moves.
 */
package app.colorpicker2;

import android.view.View;

public class GradientItemClickListener implements View.OnClickListener {

    public final RecentGradientAdapter adapter;
    public final int position;

    public GradientItemClickListener(RecentGradientAdapter gradientAdapter2, int i) {
        this.adapter = gradientAdapter2;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        String[] colors = adapter.items.get(position).split(",");
        adapter.selectedPosition = position;
        // A two-color entry such as "#000000,#FFFFFF" gets an empty third argument; otherwise the
        // first three parts are passed in stored order.
        if (colors.length == 2) {
            adapter.listener.onGradientSelected(colors[0], colors[1], "");
        } else {
            adapter.listener.onGradientSelected(colors[0], colors[1], colors[2]);
        }
        adapter.notifyDataSetChanged();
    }
}
