/*
 * Shows the home screen's product tiles from config entries. Each row shows the entry's name and
 * loads its url as the picture. A tap goes to ActionClickListener with the entry and this adapter.
 */
package home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import accessories.ActionClickListener;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.Courier;

import java.util.List;

/**
 * The home screen's product tiles: each shows the tile's picture and opens the product its name stands for.
 */
public final class CourierAdapter extends RecyclerView.Adapter<CourierAdapter.TileHolder> {
    public final Activity context;
    public final List<Courier> tiles;

    public CourierAdapter(Activity context, List<Courier> tiles) {
        this.context = context;
        this.tiles = tiles;
    }

    public static final class TileHolder extends RecyclerView.ViewHolder {
        public TileHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_home_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        Courier courier = tiles.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTileName)).setText(courier.getName());
        // The url is loaded exactly as given, with no domain prefix, unlike other pictures in the
        // app.
        Glide.with(context).load(courier.getUrl()).into((ImageView) holder.itemView.findViewById(R.id.ivTile));
        // The listener gets the Courier itself, so the tile's name is read at tap time and not
        // from a position.
        holder.itemView.setOnClickListener(new ActionClickListener(courier, this));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles, so onBindViewHolder is never called and its get never
        // runs on null.
        return tiles == null ? 0 : tiles.size();
    }
}
