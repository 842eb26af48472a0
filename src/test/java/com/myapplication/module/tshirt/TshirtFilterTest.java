/*
 * Tests the T-shirt list's filtering by building TshirtListActivity from a JSON list in the
 * "tShirtList" extra and reading the count from the list's adapter. The filters live on the
 * activity as lists of FilterPojo for colour, category, collar and sleeve. Tests either untick
 * values directly and call applyFilters, or drive the filter panel through its views and Apply
 * button. A tee shows while every stage has one of its values ticked, so unticking narrows the
 * list and clearing all shows nothing.
 */
package com.myapplication.module.tshirt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.FilterPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.tshirt.TshirtListAdapter;
import testsupport.Backend;

/** The T-shirt list's filter panel: size, colour, design, collar and sleeve narrow the list; the list keeps stock order. */
@RunWith(RobolectricTestRunner.class)
public class TshirtFilterTest {
    /**
     * Stock fragment spliced into a tee's JSON: size M with 3 in stock.
     */
    private static final String M = "\"M\":3";

    /**
     * Builds one tee's JSON by concatenation. stock must be complete "size":count pairs joined by
     * commas, and values are not escaped, so they must hold no quotes.
     */
    private static String tee(String id, String color, String category, String collar, String sleeve, boolean inStock, String stock) {
        return "{\"id\":\"" + id + "\",\"name\":\"Tee " + id + "\",\"catName\":\"Round Neck\",\"color\":\"" + color
                + "\",\"category\":\"" + category + "\",\"collartype\":\"" + collar + "\",\"sleevType\":\"" + sleeve
                + "\",\"price\":\"499\",\"previewImg\":\"t.png\"," + stock + ",\"inStock\":" + inStock + "}";
    }

    private static TshirtListActivity open() {
        // Three tees: 1 is Black, Printed, collar "0", sleeve "0"; 2 is White, Printed, collar
        // "1", sleeve "0", out of stock; 3 is Black, Plain, collar "0", sleeve "1".
        return open("[" + tee("1", "Black", "Printed", "0", "0", true, M) + "," + tee("2", "White", "Printed", "1", "0", false, M)
                + "," + tee("3", "Black", "Plain", "0", "1", true, M) + "]");
    }

    private static TshirtListActivity open(String list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TshirtListActivity.class).putExtra("tShirtList", list);
        return Robolectric.buildActivity(TshirtListActivity.class, intent).setup().get();
    }

    private static TshirtListAdapter shown(TshirtListActivity activity) {
        // Read afresh on each call, so it reflects whatever adapter the list holds after the last
        // applyFilters.
        return (TshirtListAdapter) ((RecyclerView) activity.findViewById(R.id.rvTshirt)).getAdapter();
    }

    /**
     * Sets selected on each filter whose value matches; a value with no match changes nothing, so
     * a mistyped value would leave the list as it was.
     */
    private static void pick(java.util.List<FilterPojo> filters, String value, boolean selected) {
        for (FilterPojo filter : filters) {
            if (filter.getFilter().equals(value)) filter.setSelected(selected);
        }
    }

    @Test
    public void everyStageNarrowsTheList() {
        TshirtListActivity activity = open();
        assertEquals(3, shown(activity).getItemCount());
        // All three show at first, so every value starts ticked. Unticking White drops tee 2 (3 to
        // 2), Plain drops tee 3 (2 to 1), sleeve "0" drops tee 1 (1 to 0), and the empty list
        // shows the no-record view.
        pick(activity.colorFilters, "White", false);
        activity.applyFilters();
        assertEquals(2, shown(activity).getItemCount());
        pick(activity.categoryFilters, "Plain", false);
        activity.applyFilters();
        assertEquals(1, shown(activity).getItemCount());
        pick(activity.sleeveFilters, "0", false);
        activity.applyFilters();
        assertEquals(0, shown(activity).getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoRecordFound).getVisibility());
    }

    private static CheckBox row(RecyclerView rows, int position) throws InterruptedException {
        // Rows are bound only after layout, so until waits for the holder at that position; each
        // row's item view is the CheckBox itself.
        Backend.until(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return (CheckBox) rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSizeTickedAloneNarrowsTheListToTheTeesWithStockInItAndCollarsAndSleevesShowTheirNames() throws Exception {
        String l = "\"L\":2";
        // All four are Black and Printed, so only size decides: M is stocked in tees 1 and 2, L in
        // tees 2, 3 and 4.
        TshirtListActivity activity = open("[" + tee("1", "Black", "Printed", "0", "0", true, M) + "," + tee("2", "Black", "Printed", "1", "1", true, M + "," + l)
                + "," + tee("3", "Black", "Printed", "0", "0", true, l) + "," + tee("4", "Black", "Printed", "0", "0", true, l) + "]");
        // Both offered sizes start ticked, and a tee with stock in either one shows.
        assertEquals(4, shown(activity).getItemCount());
        activity.findViewById(R.id.ivFilter).performClick();
        RecyclerView rows = activity.findViewById(R.id.rvFilters);
        assertEquals("L", row(rows, 1).getText().toString());
        // Row 1 is L. Clicking it unticks L while M stays ticked, so only tees with M stock
        // remain: 4 becomes 2.
        row(rows, 1).performClick();
        activity.findViewById(R.id.tvApply).performClick();
        assertEquals(2, shown(activity).getItemCount());

        activity.findViewById(R.id.ivFilter).performClick();
        // The same rows list is reused for each tab; collar and sleeve codes show as names, in the
        // order asserted.
        activity.findViewById(R.id.tvCollar).performClick();
        assertEquals("Collarless", row(rows, 0).getText().toString());
        assertEquals("Collar", row(rows, 1).getText().toString());
        activity.findViewById(R.id.tvSleeve).performClick();
        assertEquals("Half", row(rows, 0).getText().toString());
        assertEquals("Full", row(rows, 1).getText().toString());
    }

    @Test
    public void clearAllShowsNothingUntilAValueIsPicked() {
        TshirtListActivity activity = open();
        // With false every value starts unticked, so applyFilters shows nothing.
        activity.populateFilters(false);
        activity.applyFilters();
        assertEquals(0, shown(activity).getItemCount());
        for (java.util.List<FilterPojo> filters : java.util.Arrays.asList(activity.colorFilters, activity.categoryFilters,
                activity.collarFilters, activity.sleeveFilters)) {
            filters.forEach(filter -> filter.setSelected(true));
        }
        // With all four lists ticked again, unticking collar "1" drops only tee 2, leaving tees 1
        // and 3 and hiding the no-record view.
        pick(activity.collarFilters, "1", false);
        activity.applyFilters();
        assertEquals(2, shown(activity).getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.llNoRecordFound).getVisibility());
    }
}
