/*
 * Lists a brand's phone model names in a grid of item_view_category rows. Each row shows its name
 * without "**" marks, and a tap goes to ActionClickListener with the row's position. The adapter
 * keeps its own copy of the names, which callers may replace in place.
 */
package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;

import java.util.ArrayList;
import java.util.List;

import app.cover.ui.ActionClickListener;

/**
 * A grid of names (the phone models of a brand); a tap hands the name to the listener
 * (ActionClickListener case 6). items may be replaced in place, e.g. by a search.
 */
public final class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.NameHolder> {

    public final List<String> items;
    public final Context context;
    public OnStringSelected listener;

    public interface OnStringSelected {
        void onStringSelected(String name);
    }

    public SelectableAdapter(List<String> items, Context context) {
        // A copy is taken, so later changes to items, such as a search's replacement, never touch
        // the caller's list, and the other way round.
        this.items = new ArrayList<>(items);
        this.context = context;
    }

    public static final class NameHolder extends RecyclerView.ViewHolder {
        public NameHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NameHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.txtName)).setText(items.get(position).replace("**", ""));
        // The position is fixed at bind time, so after items changes the adapter must be notified
        // so that rows rebind with their new positions.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NameHolder(LayoutInflater.from(context).inflate(R.layout.item_view_category, parent, false));
    }
}
