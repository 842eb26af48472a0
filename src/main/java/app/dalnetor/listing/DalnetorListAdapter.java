/*
 * RecyclerView adapter that shows each DalnetorPojo's model text, with every "**" removed, in an
 * item_view_dalnetor_list row, and gives the row an ActionClickListener holding this adapter and
 * the position. It binds from its own copy of the list and inflates rows with the context given to
 * the constructor.
 */
package app.dalnetor.listing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.DalnetorPojo;

import java.util.ArrayList;
import java.util.List;

import app.colorpicker2.LayoutInflaterUtils;
import app.cover.ui.ActionClickListener;
import checks.ParamChecks;
import text.ReplaceUtilsKt;

/**
 * Adapter for the Dalnetor model list.
 * Holds the context and a copy of the model list.
 */
public final class DalnetorListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<DalnetorPojo> pojos;
    public DalnetorItemClickListener itemClickListener;

    public DalnetorListAdapter(List<DalnetorPojo> pojos, Context c1) {
        this.context = c1;
        this.pojos = new ArrayList<>();
        // This is a copy, so changes to the caller's list after construction do not change the
        // rows.
        this.pojos.addAll(pojos);
    }

    @Override
    public int getItemCount() {
        return pojos.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        DalnetorViewHolder viewHolder = (DalnetorViewHolder) holder;
        DalnetorPojo pojo = pojos.get(position);
        TextView txtName = viewHolder.itemView.findViewById(R.id.txtName);
        if (txtName != null) {
            String model = pojo.getModel();
            // A null model throws here instead of reaching setText; a missing txtName skips both
            // steps.
            ParamChecks.checkNotNull(model);
            // Each "**" is replaced with nothing, so a model of "**Edge**" shows as "Edge".
            txtName.setText(ReplaceUtilsKt.replace(model, "**", "", false, 4));
        }
        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ParamChecks.checkParameterNotNull(parent, "parent");
        View view = LayoutInflaterUtils.inflate2(context, R.layout.item_view_dalnetor_list, parent, false, "from(context).inflate(\n \u2026      false\n            )");
        return new DalnetorViewHolder(view);
    }

    public static final class DalnetorViewHolder extends RecyclerView.ViewHolder {
        public DalnetorViewHolder(View view) {
            super(view);
        }
    }

    public interface DalnetorItemClickListener {
        void onItemClick(DalnetorPojo pojo);
    }
}
