package app.colorpicker2;

import android.view.View;

public class ColorRowClearClickListener implements View.OnClickListener {

    public final ColorAdapter2 adapter;

    public ColorRowClearClickListener(ColorAdapter2 colorAdapter2) {
        this.adapter = colorAdapter2;
    }

    @Override
    public void onClick(View view) {
        // Clearing is left to the listener; selectedPosition is not reset here.
        this.adapter.listener.onClear();
    }
}
