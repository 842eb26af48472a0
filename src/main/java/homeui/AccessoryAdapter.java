package homeui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.MyApplication;
import com.myapplication.module.accessories.AccessoriesActivity;
import com.myapplication.pojos.Story;

import java.util.List;

/**
 * The home screen's stories: a tap lists the accessories of that story (AccessoriesActivity reads
 * the story from KEY_SELECTED_ACCESSORIES_HOME_STORY when no banner is selected).
 */
public final class AccessoryAdapter extends RecyclerView.Adapter<AccessoryAdapter.StoryHolder> {
    public final Activity context;
    public final List<Story> stories;

    public AccessoryAdapter(Activity context, List<Story> stories) {
        this.context = context;
        this.stories = stories;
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
        Story story = stories.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvStoryName)).setText(story.getName());
        Glide.with(context).load(story.getImg()).circleCrop().into((ImageView) holder.itemView.findViewById(R.id.ivStory));
        holder.itemView.setOnClickListener(view -> {
            MyApplication.instance().getSharedPreferences("casecover", 0).edit()
                    .putString("KEY_SELECTED_ACCESSORIES_HOME_BANNER", "")
                    .putString("KEY_SELECTED_ACCESSORIES_HOME_STORY", new Gson().toJson(story)).apply();
            context.startActivity(new Intent(context, AccessoriesActivity.class));
        });
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }
}
