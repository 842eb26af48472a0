package app.tshirt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.tshirt.TshirtListActivity;
import com.myapplication.pojos.FilterPojo;

import java.util.List;

/**
 * One filter tab of the T-shirt list: a check box per value; ticking one marks it selected in the
 * activity's list, which applyFilters reads. kind is the tab ("Normal", "Collar" or "Sleev").
 */
public final class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterHolder> {

    public final TshirtListActivity activity;
    public final List<FilterPojo> filters;
    public final String kind;

    public FilterListAdapter(TshirtListActivity activity, List<FilterPojo> filters, String kind) {
        this.activity = activity;
        this.filters = filters;
        this.kind = kind;
    }

    public static final class FilterHolder extends RecyclerView.ViewHolder {
        public FilterHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        FilterPojo filter = filters.get(position);
        CheckBox checkBox = holder.itemView.findViewById(R.id.cbFilter);
        checkBox.setOnCheckedChangeListener(null);
        // Collar and sleeve values are the codes CartPojo makes: "0" for Collarless or Half, "1" otherwise.
        if (kind.equals("Collar")) {
            checkBox.setText(filter.getFilter().equals("0") ? R.string.collarless : R.string.collar);
        } else if (kind.equals("Sleev")) {
            checkBox.setText(filter.getFilter().equals("0") ? R.string.half_sleeve : R.string.full_sleeve);
        } else {
            checkBox.setText(filter.getFilter());
        }
        checkBox.setChecked(filter.isSelected());
        checkBox.setOnCheckedChangeListener((button, checked) -> filter.setSelected(checked));
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(activity).inflate(R.layout.item_filter_list, parent, false));
    }
}
