/*
 * Handles taps on the list screen's tabs, chosen by the index given at construction: 0 switches to
 * wallpaper categories, 1 switches to theme templates, and any other index acts as back. The
 * template tab compares the current and latest template versions stored in the "casecover"
 * preferences. When they differ, it shows the activity's progress dialog, requests the theme list
 * and passes the result to a TemplateObserver, which stores the list, marks the version current
 * and loads the templates. When they match, it loads the stored templates directly. Each tab also
 * fills its own button and clears the other button's background.
 */
package app.wallpaper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.MyApplication;
import com.myapplication.module.preparedmobilelist.PreparedMobileListActivity;
import com.myapplication.pojos.ThemeMainPojo;

import java.util.List;
import java.util.Objects;

import net.idik.lib.cipher.so.CipherClient;

import androidx.core.content.ContextCompat;
import app.cover2.AppUtils;
import app.network.RetrofitClient;
import app.network.ShopRepository;
import app.network.ThemeListCallback;

public final class TabClickListener implements View.OnClickListener {
    /**
     * Values 0 and 1 select a tab; any other value makes the tap behave as back.
     */
    public final int tabIndex;
    public final PreparedMobileListActivity activity;

    @Override
    public final void onClick(View view) {
        switch (tabIndex) {
            case 0:
                {
                    // wallpaper category tab
                    PreparedMobileListActivity activity = this.activity;
                    activity.currentMode = PreparedMobileListActivity.ListMode.WALLPAPER_CATEGORY;
                    activity.loadWallpaperCategories();
                    ((TextView) activity.findViewById(R.id.btnCustomize))
                            .setBackgroundResource(R.drawable.common_round_button_filled);
                    ((TextView) activity.findViewById(R.id.btnTemplate))
                            .setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
                    return;
                }
            case 1:
                {
                    // template tab: reload the themes only when a newer template version is known
                    PreparedMobileListActivity activity = this.activity;
                    activity.currentMode = PreparedMobileListActivity.ListMode.THEME;
                    SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    String currentVersion = sharedPreferences.getString("KEY_CURRENT_TEMPLATE_VERSION", "");
                    SharedPreferences sharedPreferences1 = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
                    String latestVersion = sharedPreferences1.getString("KEY_LATEST_TEMPLATE_VERSION", "");
                    // Both keys default to "", so when neither is stored the versions count as
                    // equal and the stored templates load without a request; Objects.equals also
                    // treats two nulls as equal.
                    if (!Objects.equals(currentVersion, latestVersion)) {
                        ProgressDialog dialog = activity.progressDialog;
                        // The dialog is shown only if the activity has one and it is not already
                        // up, so a repeated tap does not show it a second time.
                        if (dialog != null && !dialog.isShowing()) {
                            activity.progressDialog.setMessage(activity.getString(R.string.please_wait));
                            activity.progressDialog.show();
                            // Any failure while setting the fullscreen flag on the dialog's window
                            // is printed and ignored, and the dialog stays shown.
                            try {
                                Window window = activity.progressDialog.getWindow();
                                View decorView = window.getDecorView();
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                            } catch (Exception exp) {
                                exp.printStackTrace();
                            }
                        }
                        // This throws NullPointerException before any request is made if the
                        // repository singleton is null.
                        Objects.requireNonNull(ShopRepository.getInstance());
                        // Each tap creates a new LiveData that carries a single result to the
                        // observer attached below.
                        MutableLiveData<List<ThemeMainPojo>> liveData = new MutableLiveData<>();
                        if (AppUtils.helper.isNetworkAvailable(MyApplication.instance())) {
                            RetrofitClient.getInstance().getService()
                                    .getThemes(CipherClient.getDomainCommon() + "Themes/Themes")
                                    .enqueue(new ThemeListCallback(liveData));
                        } else {
                            // Setting null before observe still reaches the observer, because
                            // LiveData hands its latest value to an observer once the activity is
                            // started. TemplateObserver then dismisses the dialog and loads the
                            // stored templates without saving anything.
                            liveData.setValue(null);
                            Toast.makeText(MyApplication.instance(), "No Internet", Toast.LENGTH_LONG).show();
                        }
                        // The observer is tied to the activity's lifecycle, so it stops receiving
                        // values once the activity is destroyed.
                        liveData.observe(activity, new TemplateObserver(activity, 0));
                    } else {
                        activity.loadThemeTemplates();
                    }
                    ((TextView) activity.findViewById(R.id.btnTemplate))
                            .setBackgroundResource(R.drawable.common_round_button_filled);
                    ((TextView) activity.findViewById(R.id.btnCustomize))
                            .setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
                    return;
                }
            default:
                {
                    // This is the case for every index other than 0 and 1.
                    this.activity.onBackPressed();
                    return;
                }
        }
    }

    public TabClickListener(PreparedMobileListActivity activity, int i) {
        this.tabIndex = i;
        this.activity = activity;
    }
}
