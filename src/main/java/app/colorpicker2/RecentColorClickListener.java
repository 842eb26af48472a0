/*
 * Selects a tapped recent color: it records the position, parses the stored string to an int
 * color, and passes it to onColorSelected. It then rebinds all rows so only this one is
 * highlighted.
 */
package app.colorpicker2;

import android.view.View;

public class RecentColorClickListener implements View.OnClickListener {

    public final RecentColorAdapter adapter;
    public final int position;

    public RecentColorClickListener(RecentColorAdapter colorAdapter2, int i) {
        this.adapter = colorAdapter2;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedPosition = this.position;
        int parsedColor = Integer.parseInt(this.adapter.colors.get(this.adapter.selectedPosition));
        this.adapter.listener.onColorSelected(parsedColor);
        this.adapter.notifyDataSetChanged();
    }
}
