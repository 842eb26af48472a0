/*
 * Click handler for the T-shirt list screen whose action depends on the mode given at
 * construction. Modes 0 to 2 go back, hide the filter panel or show it. Mode 3 repopulates the
 * filters and taps the design tab. Modes 4 to 8 put a new FilterListAdapter for sizes, colors,
 * categories, collars or sleeves into the shared filter list and highlight that tab. Any other
 * mode applies the filters and hides the panel.
 */
package app.tshirt;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.tshirt.TshirtListActivity;

public final class TshirtListClickListener implements View.OnClickListener {

  private final int mode;

  private final TshirtListActivity activity;

  public TshirtListClickListener(TshirtListActivity activity, int mode) {
    this.mode = mode;

    switch (mode) {
      default:
        this.activity = activity;
    }
  }

  @Override public final void onClick(View view) {
    switch (mode) {
      case 0:
        activity.getOnBackPressedDispatcher().onBackPressed();
        break;
      case 1:
        ((ConstraintLayout) activity.findViewById(R.id.clFilter)).setVisibility(View.GONE);
        break;
      case 2:
        ((ConstraintLayout) activity.findViewById(R.id.clFilter)).setVisibility(View.VISIBLE);
        break;
      case 3:
        // performClick runs the click handler the design tab holds, as if the user had tapped it,
        // after the filters are repopulated.
        activity.populateFilters(false);
        TextView tvDesign = ((TextView) activity.findViewById(R.id.tvDesign));
        tvDesign.performClick();
        break;
      case 4:
        RecyclerView rvFilters = (RecyclerView) activity.findViewById(R.id.rvFilters);
        // Each tab switch builds a new adapter over the activity's filter list. The third argument
        // is Normal for sizes, colors and categories, Collar for collars and Sleev for sleeves.
        FilterListAdapter sizeAdapter = new FilterListAdapter(activity, activity.sizeFilters, "Normal");
        rvFilters.setAdapter(sizeAdapter);
        TextView t = (TextView) activity.findViewById(R.id.tvSizes);
        // highlightTab receives the tab whose list is now shown.
        activity.highlightTab(t);
        break;
      case 5:
        RecyclerView rvFiltersColor = (RecyclerView) activity.findViewById(R.id.rvFilters);
        FilterListAdapter colorAdapter = new FilterListAdapter(activity, activity.colorFilters, "Normal");
        rvFiltersColor.setAdapter(colorAdapter);
        TextView tvColor = (TextView) activity.findViewById(R.id.tvColor);
        activity.highlightTab(tvColor);
        break;
      case 6:
        RecyclerView rvFiltersCat = (RecyclerView) activity.findViewById(R.id.rvFilters);
        FilterListAdapter catAdapter = new FilterListAdapter(activity, activity.categoryFilters, "Normal");
        rvFiltersCat.setAdapter(catAdapter);
        TextView t2 = ((TextView) activity.findViewById(R.id.tvDesign));
        activity.highlightTab(t2);
        break;
      case 7:
        RecyclerView rvFiltersCollar = (RecyclerView) activity.findViewById(R.id.rvFilters);
        FilterListAdapter collarAdapter = new FilterListAdapter(activity, activity.collarFilters, "Collar");
        rvFiltersCollar.setAdapter(collarAdapter);
        TextView tvCollar = (TextView) activity.findViewById(R.id.tvCollar);
        activity.highlightTab(tvCollar);
        break;
      case 8:
        RecyclerView rvFiltersSleev = (RecyclerView) activity.findViewById(R.id.rvFilters);
        FilterListAdapter sleevAdapter = new FilterListAdapter(activity, activity.sleeveFilters, "Sleev");
        rvFiltersSleev.setAdapter(sleevAdapter);
        TextView t1 = (TextView) activity.findViewById(R.id.tvSleeve);
        activity.highlightTab(t1);
        break;
      default:
        // The filters are applied first, and then the panel is hidden the same way as in mode 1.
        activity.applyFilters();
        ((ConstraintLayout) activity.findViewById(R.id.clFilter)).setVisibility(View.GONE);
        break;
    }
  }
}
