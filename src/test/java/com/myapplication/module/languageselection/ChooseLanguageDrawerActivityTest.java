/*
 * Checks the language picker opened from the drawer: it ticks the stored language, and a button
 * stores its code, switches the activity's locale and restarts from the splash with
 * FLAG_ACTIVITY_SINGLE_TOP. To see the effect, homeMenuAfter builds the splash from that intent
 * and the home from the splash's next screen, then the test reads the drawer titles. Back finishes
 * without storing anything.
 */
package com.myapplication.module.languageselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;
import com.google.android.material.navigation.NavigationView;
import com.myapplication.module.home.NavigationActivity;
import com.myapplication.module.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageDrawerActivityTest {
    /**
     * The rule is in place for the splash and home that homeMenuAfter builds.
     */
    @Rule
    public Backend backend = new Backend();

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);
    }

    /** The home that the splash opens after a language button, with its drawer menu. */
    private static Menu homeMenuAfter(Intent splashIntent) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // The home is built from the intent the splash started, found through Backend.nextScreen,
        // so it runs with whatever that intent carries.
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class, Backend.nextScreen(splash)).setup().get();
        return ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
    }

    @Test
    public void ticksTheStoredLanguageAndAButtonStoresItsCodeAndRestartsFromTheSplashInThatLanguage() throws Exception {
        // WorkManager is started through Host before any screen is built.
        Host.startWorkManager();
        // With "ta" stored, only the Tamil row carries a tick drawable and English has none.
        prefs().edit().putString("KEY_SELECTED_LANGUAGE", "ta").commit();
        ChooseLanguageDrawerActivity activity = Robolectric.buildActivity(ChooseLanguageDrawerActivity.class).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.ivTamil)).getDrawable());
        assertNull(((ImageView) activity.findViewById(R.id.ivEnglish)).getDrawable());

        activity.findViewById(R.id.btnHindi).performClick();
        assertEquals("hi", prefs().getString("KEY_SELECTED_LANGUAGE", ""));
        // The activity's own configuration now has locale "hi", set before the splash is started.
        assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested with a bit mask because other flags may be set on the intent too.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertTrue(activity.isFinishing());

        // The drawer titles come out in Hindi, so the stored code reaches the splash and the home
        // built after it.
        Menu menu = homeMenuAfter(next);
        assertEquals("भाषा बदलें", menu.findItem(R.id.nav_language).getTitle().toString());
        assertEquals("मेरे ऑर्डर", menu.findItem(R.id.nav_my_order).getTitle().toString());

        // A second picker switches back to English, and the same two items then read "Change
        // Language" and "My Orders".
        ChooseLanguageDrawerActivity again = Robolectric.buildActivity(ChooseLanguageDrawerActivity.class).setup().get();
        again.findViewById(R.id.btnEnglish).performClick();
        menu = homeMenuAfter(shadowOf(again).getNextStartedActivity());
        assertEquals("Change Language", menu.findItem(R.id.nav_language).getTitle().toString());
        assertEquals("My Orders", menu.findItem(R.id.nav_my_order).getTitle().toString());
    }

    /**
     * Back finishes the picker without starting anything, and the stored "en" is untouched.
     */
    @Test
    public void backLeavesTheStoredLanguageAsItWas() {
        prefs().edit().putString("KEY_SELECTED_LANGUAGE", "en").commit();
        ChooseLanguageDrawerActivity activity = Robolectric.buildActivity(ChooseLanguageDrawerActivity.class).setup().get();
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("en", prefs().getString("KEY_SELECTED_LANGUAGE", ""));
    }
}
