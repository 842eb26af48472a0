/*
 * Checks the splash screen's start-up against the Backend rule's server. On success it opens the
 * home, stores config values in the "casecover" preferences and leaves one unique "reminder" work.
 * When the server is down it shows a Warning dialog whose Try Again button, once the server is
 * back, reaches the home.
 */
package com.myapplication.module.splash;

import static testsupport.Backend.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.home.NavigationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void startHost() {
        // Runs before each test, so the WorkManager query in the first test has an instance to
        // ask.
        Host.startWorkManager();
    }

    @Test
    public void loadsTheConfigStoresItAndOpensTheHomeWithItsTiles() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextScreen(splash);
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // The empty default makes a missing span-count key fail the check instead of passing by
        // chance.
        assertEquals("2", RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                .getString("KEY_HOME_LISTING_SPAN_COUNT", ""));
        // get() blocks on the future; one entry means exactly one unique work named "reminder" is
        // enqueued.
        assertEquals(1, WorkManager.getInstance(splash).getWorkInfosForUniqueWork("reminder").get().size());

        // The home is built from the splash's own intent and the values it stored; at least six
        // tiles and a non-empty story list are expected.
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
        RecyclerView tiles = home.findViewById(R.id.rvViewHomeButtons);
        assertTrue(tiles.getAdapter().getItemCount() >= 6);
        assertTrue(((RecyclerView) home.findViewById(R.id.rvStory)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void withTheServerDownItOffersToTryAgainAndTryingAgainReachesTheHome() throws Exception {
        // down() comes before the build, so the splash's first request fails.
        backend.down();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(nextScreen(splash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Warning!", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Try Again", ((TextView) dialog.findViewById(R.id.btnPositive)).getText().toString());

        // up() comes before the click, so the retry reaches a working server.
        backend.up();
        dialog.findViewById(R.id.btnPositive).performClick();
        assertEquals(NavigationActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }
}
