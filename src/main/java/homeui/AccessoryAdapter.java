/*
 * Shows the home screen's stories as item_home_story rows. Each row shows the story's name and its
 * picture cropped to a circle. A tap goes to ActionClickListener with this adapter and the row's
 * position.
 */
package homeui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.pojos.Story;

import java.util.List;

import app.cover.ui.ActionClickListener;

/**
 * The home screen's stories: a tap (app.cover.ui.ActionClickListener kind 9) opens the product screen of the story's
 * type, or lists the accessories of that story.
 */
public final class AccessoryAdapter extends RecyclerView.Adapter<AccessoryAdapter.StoryHolder> {
    public final Activity context;
    public final List<Story> items;

    public AccessoryAdapter(Activity context, List<Story> stories) {
        this.context = context;
        this.items = stories;
    }

    public static final class StoryHolder extends RecyclerView.ViewHolder {
        public StoryHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryHolder(LayoutInflater.from(context).inflate(R.layout.item_home_story, parent, false));
    }

    @Override
    public void onBindViewHolder(StoryHolder holder, int position) {
        Story story = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvStoryName)).setText(story.getName());
        // The story picture is loaded from its img value as given and cropped to a circle.
        Glide.with(context).load(story.getImg()).circleCrop().into((ImageView) holder.itemView.findViewById(R.id.ivStory));
        // The listener gets the position, so it reads the story from items; after items changes,
        // the rows must rebind.
        holder.itemView.setOnClickListener(new ActionClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Unlike CourierAdapter, there is no null check here, so the list passed to the
        // constructor must not be null.
        return items.size();
    }
}
