/*
 * Lists recently used gradients in a RecyclerView; each item is a comma-separated string of two or
 * three color values. Binding builds a top-to-bottom GradientDrawable from the parsed colors and
 * sets it as the row background. It also wires GradientItemClickListener to the row and
 * GradientClearClickListener to its check image. The row at selectedPosition shows the selected
 * frame and check image. Any parse or index error is caught and printed, which leaves that row
 * partly bound.
 */
package app.colorpicker2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import java.util.ArrayList;
import java.util.List;

public class RecentGradientAdapter extends RecyclerView.Adapter {
    public GradientSelectionListener listener;
    /**
     * The constructor replaces this empty list with the caller's list, so this initial value is
     * never read.
     */
    public List<String> items = new ArrayList();
    /**
     * -1 means no gradient is selected; GradientItemClickListener writes the tapped position here.
     */
    public int selectedPosition = -1;

    public static class GradientViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkImage;
        public FrameLayout container;
        public View textView;

        public GradientViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.gradient_row_txt);
            this.container = (FrameLayout) view.findViewById(R.id.flrowgradient);
            this.checkImage = (ImageView) view.findViewById(R.id.ivCustomeColors);
        }
    }

    public interface GradientSelectionListener {
        void onClear();

        void onGradientSelected(String str, String str2, String str3);
    }

    public RecentGradientAdapter(Context context, ArrayList<String> arrayList, GradientSelectionListener gradientSelectionListener) {
        this.listener = gradientSelectionListener;
        this.items = arrayList;
        new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GradientViewHolder gradientViewHolder = (GradientViewHolder) holder;
        try {
            String[] strArrSplit = this.items.get(i).split(",");
            // A two-part entry becomes a two-stop gradient from the first color at the top to the
            // second at the bottom.
            if (strArrSplit.length == 2) {
                Log.e("devuser", strArrSplit[0] + " " + strArrSplit[1]);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(strArrSplit[0]), Color.parseColor(strArrSplit[1])});
                // A zero radius keeps the gradient's corners square.
                gradientDrawable.setCornerRadius(0.0f);
                gradientViewHolder.textView.setBackgroundDrawable(gradientDrawable);
            } else {
                Log.e("devuser", strArrSplit[0] + " " + strArrSplit[1] + " " + strArrSplit[2]);
                // With three parts, the third value is the middle band and the second is the
                // bottom: "#A,#B,#C" draws A, then C, then B, top to bottom.
                GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(strArrSplit[0]), Color.parseColor(strArrSplit[2]), Color.parseColor(strArrSplit[1])});
                gradientDrawable2.setCornerRadius(0.0f);
                gradientViewHolder.textView.setBackgroundDrawable(gradientDrawable2);
            }
            // Listeners are created on every bind and capture the current position.
            gradientViewHolder.checkImage.setOnClickListener(new GradientClearClickListener(this));
            gradientViewHolder.textView.setOnClickListener(new GradientItemClickListener(this, i));
            // Only the selected row shows the selected frame and the check image that clears.
            if (this.selectedPosition == i) {
                gradientViewHolder.container.setBackgroundResource(R.drawable.bg_selected);
                gradientViewHolder.checkImage.setVisibility(View.VISIBLE);
            } else {
                gradientViewHolder.container.setBackgroundResource(R.drawable.bg_deselected);
                gradientViewHolder.checkImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = LayoutInflaterUtils.inflate2(viewGroup.getContext(), R.layout.row_gradient_adapter, viewGroup, false, null);
        return new GradientViewHolder(viewInflate);
    }

}
