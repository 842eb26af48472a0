package app.cover2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private static final int SPANCOUNT = 2;
    private static final int GRIDSIZE = 30;

    public GridSpacingDecoration(int spacing, int spanCount, boolean includeEdge) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // A view with no holder gets position -1, which still passes the top-row check below.
        int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1; // position of the item
        int col = position % SPANCOUNT;

        // Example with two columns of 30px: column 0 gets left 30 and right 15, and column 1 gets
        // left 15 and right 30. The outer edges get 30 and the middle gap gets 15 + 15.
        outRect.left = GRIDSIZE - col * GRIDSIZE / SPANCOUNT; //spacing - column * ((1f / spanCount) * spacing)
        outRect.right = (col + 1) * GRIDSIZE / SPANCOUNT; //(column + 1) * ((1f / spanCount) * spacing)

        //Add top margin only for the first 2 item to avoid double space between items
        if (position < SPANCOUNT) {
            outRect.top = GRIDSIZE;
        }

        outRect.bottom = GRIDSIZE; // item bottom
    }
}
