/*
 * Binds each Pillow to an item_pillow row. It fills in the name and rupee-prefixed price, then has
 * Glide load a thumbnail from the common domain's Pillow upload folder, showing a placeholder
 * until it arrives. Each bound row gets a click listener carrying that pillow and this adapter.
 */
package pillowui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.Pillow;

import java.util.ArrayList;
import java.util.List;

import accessories.ActionClickListener;
import net.idik.lib.cipher.so.CipherClient;

/**
 * The pillows of the config (KEY_PILLOW_LISTING); a tap opens the pillow editor (ActionClickListener
 * case 7). A null list shows nothing.
 */
public final class PillowAdapter extends RecyclerView.Adapter<PillowAdapter.PillowHolder> {

    public final Context context;
    public final List<Pillow> pillows;

    public PillowAdapter(Context context, List<Pillow> pillows) {
        this.context = context;
        // Swapping null for an empty list lets counting and binding skip null checks; a non-null
        // list is kept as given, so changes made to it elsewhere appear after a notify.
        this.pillows = pillows == null ? new ArrayList<>() : pillows;
    }

    /**
     * The holder keeps no view references; each bind looks up its views by id again.
     */
    public static final class PillowHolder extends RecyclerView.ViewHolder {
        public PillowHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getItemCount() {
        return pillows.size();
    }

    @Override
    public void onBindViewHolder(PillowHolder holder, int position) {
        Pillow pillow = pillows.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(pillow.getName());
        ((TextView) holder.itemView.findViewById(R.id.tvPrice)).setText("₹ " + pillow.getPrice());
        Glide.with(context).load(CipherClient.getDomainCommon() + "DataUploadAdmin/Pillow/" + pillow.getCatImg())
                .placeholder(R.drawable.thumb).into((ImageView) holder.itemView.findViewById(R.id.ivThumb));
        // A new listener is set on every bind, so a recycled row opens the pillow now at its
        // position, not the one it showed before.
        holder.itemView.setOnClickListener(new ActionClickListener(pillow, this));
    }

    @Override
    public PillowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PillowHolder(LayoutInflater.from(context).inflate(R.layout.item_pillow, parent, false));
    }
}
