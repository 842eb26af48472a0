/*
 * Robolectric tests for the screen that offers wallpaper categories and themes for the model saved
 * in the "casecover" preferences before each test. The list's adapter is swapped as the user moves
 * between categories, a category's wallpapers and the themes. The tests wait with until for each
 * swap because the data comes from the Backend rule's server. A choice stores the edit mode and
 * the chosen wallpaper or theme in preferences before the editor screen starts. With latest
 * template version "2" and no current version, tapping Templates fetches the themes, but only
 * while a network is active.
 */
package com.myapplication.module.preparedmobilelist;

import static testsupport.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.renlania.RenlaNiaActivity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.wallpaper.ThemeAdapter;
import app.wallpaper.WallpaperAdapter;
import testsupport.Backend;

/** Choosing how to start a cover design for the chosen model: a wallpaper of a category, or a theme. */
@RunWith(RobolectricTestRunner.class)
public class PreparedMobileListActivityTest {
    @Rule
    public Backend backend = new Backend();

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);

    @Before
    public void modelChosen() {
        // The key name is used as the app spells it; the value becomes the screen's title.
        prefs.edit().putString("KEY_SELECTED_COMAPNY_MODEL", "Galaxy M31").commit();
    }

    private static void tap(RecyclerView list, int position) throws InterruptedException {
        // Rows are bound only after layout, so the holder for the position is awaited before the
        // click.
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void aWallpaperOfACategoryOpensTheEditorInWallpaperMode() throws Exception {
        PreparedMobileListActivity screen = Robolectric.buildActivity(PreparedMobileListActivity.class).setup().get();
        assertEquals("Galaxy M31", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Three items: one leading item and two categories.
        until(() -> list.getAdapter().getItemCount() == 3);
        // The photo tile, then the categories by rank.
        assertEquals("Nature", screen.wallpaperCategories.get(0).getCategory());

        // Position 2 is the second category; its wallpapers replace the categories in a
        // WallpaperAdapter.
        tap(list, 2);
        assertTrue(list.getAdapter() instanceof WallpaperAdapter);
        assertEquals(4, list.getAdapter().getItemCount());
        // The tap at position 1 stores edit mode "2" and abstract_1.png's full URL on the Backend
        // server. The editor's bgList extra carries the category's wallpaper list.
        tap(list, 1);
        assertEquals("2", prefs.getString("KEY_EDIT_MODE", ""));
        assertEquals(backend.server.url() + "WallpapersNew/images/abstract_1.png", prefs.getString("KEY_WALLPAPER_URL", ""));
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals(RenlaNiaActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra("bgList").contains("abstract_3.png"));

        // Back from the wallpapers returns to the categories.
        screen.onBackPressed();
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(PreparedMobileListActivity.ListMode.WALLPAPER_CATEGORY, screen.currentMode);
    }

    @Test
    public void aNewerTemplateVersionFetchesTheThemesAndAThemeOpensTheEditorInTemplateMode() throws Exception {
        // Latest version "2" with no current version stored, so tapping Templates fetches the
        // themes.
        prefs.edit().putString("KEY_LATEST_TEMPLATE_VERSION", "2").commit();
        PreparedMobileListActivity screen = Robolectric.buildActivity(PreparedMobileListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        screen.findViewById(R.id.btnTemplate).performClick();
        until(() -> list.getAdapter() instanceof ThemeAdapter);
        assertEquals(3, list.getAdapter().getItemCount());
        // A successful fetch records "2" as current and caches the theme list under
        // KEY_ALL_TEMPLATE.
        assertEquals("2", prefs.getString("KEY_CURRENT_TEMPLATE_VERSION", ""));
        assertTrue(prefs.getString("KEY_ALL_TEMPLATE", "").contains("theme_2.png"));

        tap(list, 1);
        // Edit mode "3" marks a theme start; the chosen theme, the one with theme_1.png at
        // position 1, is stored for the editor.
        assertEquals("3", prefs.getString("KEY_EDIT_MODE", ""));
        assertTrue(prefs.getString("KEY_SELECTED_TEMPLATE", "").contains("theme_1.png"));
        assertEquals(RenlaNiaActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void templatesTappedOfflineShowNoneAndTheNextTapOnlineFetchesThem() throws Exception {
        prefs.edit().putString("KEY_LATEST_TEMPLATE_VERSION", "2").commit();
        PreparedMobileListActivity screen = Robolectric.buildActivity(PreparedMobileListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be restored after the offline tap.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the screen sees being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        screen.findViewById(R.id.btnTemplate).performClick();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // Offline, the adapter still switches to themes but nothing is fetched, so the current
        // version stays empty.
        assertTrue(list.getAdapter() instanceof ThemeAdapter);
        assertEquals("", prefs.getString("KEY_CURRENT_TEMPLATE_VERSION", ""));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        screen.findViewById(R.id.btnTemplate).performClick();
        // The second tap, back online, fetches the three themes.
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("2", prefs.getString("KEY_CURRENT_TEMPLATE_VERSION", ""));
    }

    @Test
    public void offlineItSaysSoAndKeepsLoading() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PreparedMobileListActivity screen = Robolectric.buildActivity(PreparedMobileListActivity.class).setup().get();
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
        // Offline at start, the loading text stays and the list holds only its single leading
        // item.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvLoading).getVisibility());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
