/*
 * Click handler for a gradient row. It marks the row selected, splits its string on commas, and
 * reports the first, second and third colours plus the whole string; it then rebinds all rows. A
 * two-colour entry reports an empty third colour.
 */
package app.colorpicker2;

import android.view.View;

public class GradientSelectListener implements View.OnClickListener {

    public final GradientAdapter host;

    public final int position;

    public GradientSelectListener(GradientAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        String str[] = host.gradients.get(position).split(",");
        host.selectedPosition = position;
        if (str.length == 2) {
            host.listener.onGradientPicked(str[0], str[1], "", host.gradients.get(position));
        } else {
            host.listener.onGradientPicked(str[0], str[1], str[2], host.gradients.get(position));
        }
        host.notifyDataSetChanged();
    }
}
