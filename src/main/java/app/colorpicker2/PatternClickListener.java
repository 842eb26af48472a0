/*
 * Handles a pattern tap: it selects the row and rebinds the list, then loads the pattern's full
 * image as a bitmap with Glide and, once it arrives, passes it with the file name to the adapter's
 * loadListener and rebinds again.
 */
package app.colorpicker2;

import android.graphics.Bitmap;
import android.view.View;

public class PatternClickListener implements View.OnClickListener {
    public final PatternAdapter adapter;
    public final int position;

    public PatternClickListener(PatternAdapter patternAdapter, int i) {
        adapter = patternAdapter;
        position = i;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        com.bumptech.glide.Glide.with(adapter.context)
                .asBitmap()
                .load("https://assets.example/static/img/nameart/AllAsset2021/pattern/" + adapter.items.get(position))
                .into(new com.bumptech.glide.request.target.SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                        // A load that finishes after another row was tapped is dropped. Example:
                        // tap row 2 then row 5; when row 2's bitmap arrives, selectedPosition is
                        // 5, so only row 5's result reaches the listener.
                        if (adapter.selectedPosition != position) {
                            return;
                        }
                        Bitmap bitmap = (Bitmap) resource;
                        PatternAdapter patternAdapter = adapter;
                        patternAdapter.loadListener.onPatternLoaded(bitmap, patternAdapter.items.get(position));
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
