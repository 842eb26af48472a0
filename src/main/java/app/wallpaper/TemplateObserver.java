package app.wallpaper;

import android.app.ProgressDialog;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.gson.Gson;
import com.myapplication.module.preparedmobilelist.PreparedMobileListActivity;

import java.util.List;

import app.cover2.CoverPrefs;

/**
 * One observer serves two results, chosen by type. 0 is the theme list and any other value is the
 * wallpaper categories.
 */
public final class TemplateObserver implements Observer {
    public final int type;
    public final PreparedMobileListActivity activity;

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                {
                    // theme templates loaded: store them and mark the latest version as current
                    PreparedMobileListActivity activity = this.activity;
                    List list = (List) o;
                    ProgressDialog dialog = activity.progressDialog;
                    // The dismiss is guarded in the same way TabClickListener guards show.
                    if (dialog != null && dialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    CoverPrefs.Companion prefs = CoverPrefs.Companion;
                    // A loaded list is stored and its version marked current, which makes
                    // TabClickListener use the stored templates on the next tap. No list (offline
                    // or a failed request) leaves both, so the next tap fetches again.
                    if (list != null) {
                        prefs.putString("KEY_CURRENT_TEMPLATE_VERSION", prefs.getString("KEY_LATEST_TEMPLATE_VERSION", ""));
                        String json = new Gson().toJson(list);
                        prefs.putString("KEY_ALL_TEMPLATE", json);
                    }
                    activity.loadThemeTemplates();
                    return;
                }
            default:
                {
                    // wallpaper categories loaded
                    PreparedMobileListActivity activity = this.activity;
                    List list = (List) o;
                    // A null list leaves the existing categories and the loading label untouched.
                    // clear then addAll replaces the contents but keeps the same list object.
                    if (list != null) {
                        activity.wallpaperCategories.clear();
                        activity.wallpaperCategories.addAll(list);
                        activity.findViewById(R.id.tvLoading).setVisibility(View.GONE);
                        activity.setCategoryAdapter();
                    }
                    return;
                }
        }
    }

    public TemplateObserver(PreparedMobileListActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }
}
