package app.colorpicker2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The editor's colour and gradient rows: what they read from editor.json and the colour array, what
 * each row draws, and what a tap hands to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerRowsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    private RecyclerView.ViewHolder bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void gradientsComeFromTheEditorConfigNewestFirstAndTapSendsTheirStops() {
        List<String> picked = new ArrayList<>();
        GradientAdapter adapter = new GradientAdapter(context, new GradientAdapter.GradientPickerListener() {
            @Override
            public void onClear() {
            }

            @Override
            public void onGradientPicked(String start, String end, String middle, String raw) {
                picked.addAll(Arrays.asList(start, end, middle, raw));
            }
        });
        // editor.json lists four gradients; the last one, with three stops, comes first.
        assertEquals(4, adapter.getItemCount());
        assertEquals("#F7971E,#FFD200,#FF6B6B", adapter.gradients.get(0));

        // Three stops are drawn top to bottom as first, third, second; two stops as given.
        GradientAdapter.GradientViewHolder three = (GradientAdapter.GradientViewHolder) bind(adapter, 0);
        assertArrayEquals(new int[]{Color.parseColor("#F7971E"), Color.parseColor("#FF6B6B"), Color.parseColor("#FFD200")},
                ((GradientDrawable) three.gradientView.getBackground()).getColors());
        GradientAdapter.GradientViewHolder two = (GradientAdapter.GradientViewHolder) bind(adapter, 3);
        assertArrayEquals(new int[]{Color.parseColor("#FF5F6D"), Color.parseColor("#FFC371")},
                ((GradientDrawable) two.gradientView.getBackground()).getColors());

        // A tap hands start, end and middle (empty for two stops) plus the raw entry, and selects the row.
        three.gradientView.performClick();
        assertEquals(Arrays.asList("#F7971E", "#FFD200", "#FF6B6B", "#F7971E,#FFD200,#FF6B6B"), picked);
        assertEquals(0, adapter.selectedPosition);
        picked.clear();
        two.gradientView.performClick();
        assertEquals(Arrays.asList("#FF5F6D", "#FFC371", "", "#FF5F6D,#FFC371"), picked);
        assertEquals(View.VISIBLE, ((GradientAdapter.GradientViewHolder) bind(adapter, 3)).customIcon.getVisibility());
        assertEquals(View.GONE, ((GradientAdapter.GradientViewHolder) bind(adapter, 0)).customIcon.getVisibility());
    }

    @Test
    public void colourSwatchesShowTheArrayAndTheStoredRecentColours() {
        List<Integer> picked = new ArrayList<>();
        ColorAdapter grid = new ColorAdapter(context, new ColorAdapter.ColorPickerListener() {
            @Override
            public void onClear() {
            }

            @Override
            public void onColorPicked(int color) {
                picked.add(color);
            }
        });
        // The grid is the colour array in order; a tap hands that colour on and selects the swatch.
        ColorAdapter.ColorViewHolder red = (ColorAdapter.ColorViewHolder) bind(grid, 2);
        assertEquals(Color.RED, ((ColorDrawable) red.colorImage.getBackground()).getColor());
        red.colorImage.performClick();
        assertEquals(Arrays.asList(Color.RED), picked);
        assertEquals(2, grid.selectedPosition);

        // Recent colours are stored as decimal ARGB strings ("-16776961" is opaque blue).
        RecentColorAdapter recent = new RecentColorAdapter(context, new ArrayList<>(Arrays.asList("-16776961", "-65536")), null);
        recent.selectedPosition = 1;
        RecentColorAdapter.ColorViewHolder blue = (RecentColorAdapter.ColorViewHolder) bind(recent, 0);
        RecentColorAdapter.ColorViewHolder chosen = (RecentColorAdapter.ColorViewHolder) bind(recent, 1);
        assertEquals(Color.BLUE, ((ColorDrawable) blue.colorImage.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) chosen.colorImage.getBackground()).getColor());
        assertEquals(View.GONE, blue.checkImage.getVisibility());
        assertEquals(View.VISIBLE, chosen.checkImage.getVisibility());
    }
}
