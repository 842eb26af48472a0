/*
 * Click on a colour swatch. It stores the position as the selection and passes the colour to the
 * adapter's listener, which must not be null. It shows the clear icon at once and rebinds every
 * row, so the old outline disappears.
 */
package app.colorpicker2;

import android.view.View;

public class ColorItemClickListener implements View.OnClickListener {

    public final ColorAdapter host;

    public final int position;

    public final ColorAdapter.ColorViewHolder holder;

    public ColorItemClickListener(ColorAdapter host, int position, ColorAdapter.ColorViewHolder holder) {
        this.host = host;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        host.selectedPosition = position;
        host.listener.onColorPicked(host.colors[position]);
        holder.customIcon.setVisibility(View.VISIBLE);
        host.notifyDataSetChanged();
    }
}
