/*
 * Drives the home screen with the config the splash would have saved, written to the shared
 * "casecover" preferences before each test, and checks where each tap leads and what it stores.
 * Taps on tiles, stories, banners and drawer items are traced to the next started activity, while
 * the cart and the drawer login go through LoginRegisterNewActivity for a result that the test
 * delivers itself. The back-press prompt and the rating dialog depend on the main looper's clock,
 * which the tests move with idleFor, and exit is seen through ShadowProcess.
 */
package com.myapplication.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.dprint.customize.mobile.cover.photo.R;
import com.google.android.material.navigation.NavigationView;
import com.myapplication.module.accessories.AccessoriesActivity;
import com.myapplication.module.cart.CartActivityNew;
import com.myapplication.module.companylist.CompanyListingActivity;
import com.myapplication.module.languageselection.ChooseLanguageDrawerActivity;
import com.myapplication.module.login.LoginRegisterNewActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);
    }

    /** What the splash stores from the server's config before it opens the home. */
    @Before
    public void storeTheConfig() {
        // Two home tiles and one story, each with an empty image URL; the span count is stored as
        // the string "2", not as a number.
        prefs().edit()
                .putString("KEY_HOME_LISTING", "[{\"name\":\"CUSTOM_MobileCover\",\"url\":\"\"},{\"name\":\"Earphones\",\"url\":\"\"}]")
                .putString("KEY_HOME_STORY", "[{\"name\":\"Audio\",\"img\":\"\",\"type\":\"accessories\",\"q\":\"earphone\"}]")
                .putString("KEY_HOME_LISTING_SPAN_COUNT", "2")
                .commit();
    }

    /**
     * setup takes the activity through create, start, resume and visible, so views and adapters
     * exist when the test reads them.
     */
    private static NavigationActivity home() {
        return Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    /**
     * Binds a fresh holder instead of looking up a laid-out child, so the tap does not depend on
     * the list having been measured; view type 0 is passed for every row, and binding before the
     * click gives the holder that row's data.
     */
    private static void click(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts; with none started it returns null and this throws.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Tile 0 is "CUSTOM_MobileCover" and opens the brand list; tile 1, "Earphones", opens
     * accessories with the tile name stored as the banner and the story key set to an empty
     * string.
     */
    @Test
    public void aProductTileOpensItsScreenAndOtherNamesOpenTheirAccessories() {
        NavigationActivity home = home();
        RecyclerView tiles = home.findViewById(R.id.rvViewHomeButtons);
        click(tiles, 0);
        assertEquals(CompanyListingActivity.class.getName(), next(home));
        click(tiles, 1);
        assertEquals(AccessoriesActivity.class.getName(), next(home));
        assertEquals("Earphones", prefs().getString("KEY_SELECTED_ACCESSORIES_HOME_BANNER", null));
        assertEquals("", prefs().getString("KEY_SELECTED_ACCESSORIES_HOME_STORY", null));
    }

    /**
     * A story does the reverse: the banner key is emptied and the story's JSON, including its "q"
     * value, is stored.
     */
    @Test
    public void aStoryOpensTheAccessoriesWithTheStoryStored() {
        NavigationActivity home = home();
        click(home.findViewById(R.id.rvStory), 0);
        assertEquals(AccessoriesActivity.class.getName(), next(home));
        assertEquals("", prefs().getString("KEY_SELECTED_ACCESSORIES_HOME_BANNER", null));
        assertTrue(prefs().getString("KEY_SELECTED_ACCESSORIES_HOME_STORY", "").contains("\"q\":\"earphone\""));
    }

    /**
     * Logged out, the cart icon starts login for result with code 5432; after a successful result,
     * and on later taps, the cart opens directly.
     */
    @Test
    public void theCartAsksForALoginFirstAndOpensOnceLoggedIn() {
        NavigationActivity home = home();
        home.findViewById(R.id.ivCart).performClick();
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginRegisterNewActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(5432, login.requestCode);

        // The flag is written before the result is delivered, as the login screen would have, so
        // the home reads the user as logged in.
        prefs().edit().putBoolean("IS_LOGGED_IN2", true).commit();
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "SUCCESS"));
        assertEquals(CartActivityNew.class.getName(), next(home));
        home.findViewById(R.id.ivCart).performClick();
        assertEquals(CartActivityNew.class.getName(), next(home));
    }

    /**
     * Two cart entries give a badge of "2" although their quantities add up to 3, so the badge
     * counts entries.
     */
    @Test
    public void theCartBadgeShowsTheStoredCartCount() {
        prefs().edit().putString("KEY_CART_ITEMS", "[{\"Model\":\"A\",\"Quantity\":1},{\"Model\":\"B\",\"Quantity\":2}]").commit();
        NavigationActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.framCart).getVisibility());
        assertEquals("2", ((TextView) home.findViewById(R.id.tvCartCount)).getText().toString());
    }

    /**
     * The first press sets exitPending and shows the exit message; 500 ms plus 1500 ms, two
     * seconds in all, clears the flag, and two presses in a row then kill the process.
     */
    @Test
    public void backOncePromptsAndTheSecondPressWithinTwoSecondsExits() {
        NavigationActivity home = home();
        home.onBackPressed();
        assertTrue(home.exitPending);
        // The main looper runs paused under Robolectric, so delayed posts run only when idleFor
        // moves the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(home.getString(R.string.exit_msg),
                ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(home.exitPending);

        // exitPending is false again, so the first of these presses re-arms it and the second
        // exits.
        home.onBackPressed();
        home.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Tapping the snackbar's action exits just as a second back press would.
     */
    @Test
    public void thePromptsYesExits() {
        NavigationActivity home = home();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Logged out, login is the only one of the four items checked that shows; login from the
     * drawer uses request code 4444, a different code from the cart's 5432.
     */
    @Test
    public void theDrawerFollowsTheLoginState() {
        NavigationActivity home = home();
        Menu menu = ((NavigationView) home.findViewById(R.id.navigationView)).getMenu();
        assertTrue(menu.findItem(R.id.nav_login).isVisible());
        assertFalse(menu.findItem(R.id.nav_profile).isVisible());
        assertFalse(menu.findItem(R.id.nav_my_order).isVisible());
        assertFalse(menu.findItem(R.id.nav_logout).isVisible());

        menu.performIdentifierAction(R.id.nav_login, 0);
        ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoginRegisterNewActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(4444, login.requestCode);

        // What the login screen stores and answers on success.
        prefs().edit().putBoolean("IS_LOGGED_IN2", true).putString("USER_DATA", "[{\"Number\":\"9999999999\"}]").commit();
        shadowOf(home).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra("MESSAGE", "SUCCESS"));
        assertFalse(menu.findItem(R.id.nav_login).isVisible());
        assertTrue(menu.findItem(R.id.nav_logout).isVisible());

        // getBoolean with a default of true can only return false here if logout writes false
        // rather than removing the key, while USER_DATA is removed outright.
        menu.performIdentifierAction(R.id.nav_logout, 0);
        assertFalse(prefs().getBoolean("IS_LOGGED_IN2", true));
        assertFalse(prefs().contains("USER_DATA"));
        assertTrue(menu.findItem(R.id.nav_login).isVisible());

        // The language item starts ChooseLanguageDrawerActivity with a plain start, not for
        // result.
        menu.performIdentifierAction(R.id.nav_language, 0);
        assertEquals(ChooseLanguageDrawerActivity.class.getName(), next(home));
    }

    /**
     * Banner file names are stored comma-separated; two names give two indicators, and tapping the
     * page built for the current item opens the brand list.
     */
    @Test
    public void theStoredBannersShowAndATapOpensTheCompanies() {
        prefs().edit().putString("KEY_BANNER_IMAGES", "banner_1.png,banner_2.png").commit();
        NavigationActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.constrainBanner).getVisibility());
        LoopingViewPager pager = home.findViewById(R.id.viewpager);
        assertEquals(2, pager.getIndicatorCount());
        ((View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).performClick();
        assertEquals(CompanyListingActivity.class.getName(), next(home));
    }

    /**
     * The pending flag is set after setup, so only the new intent triggers the prompt; after a
     * second of clock the rating bar reads 5, and submitting records KEY_RATING_DIALOG and opens
     * the store page for this package.
     */
    @Test
    public void afterAnOrderTheHomeAsksOnceForARatingAndAHighOneOpensTheStore() {
        ActivityController<NavigationActivity> controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        prefs().edit().putBoolean("KEY_ORDER_SUCCESS_RATE_PENDING", true).commit();
        controller.newIntent(new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(5f, ((RatingBar) dialog.findViewById(R.id.simpleRatingBar)).getRating(), 0f);
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertTrue(prefs().getBoolean("KEY_RATING_DIALOG", false));
        assertEquals("market://details?id=com.dprint.customize.mobile.cover.photo",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());

        // assertSame on the latest dialog shows that no second dialog was created once
        // KEY_RATING_DIALOG is set.
        controller.newIntent(new Intent());
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /**
     * The stored URL becomes the intent's data, with the intent's package set to the Instagram
     * app.
     */
    @Test
    public void theInstagramIconOpensTheStoredPageInInstagram() {
        prefs().edit().putString("KEY_INSTA_URL", "https://instagram.com/shop").commit();
        NavigationActivity home = home();
        home.findViewById(R.id.ivInstaTop).performClick();
        Intent insta = shadowOf(home).getNextStartedActivity();
        assertEquals("com.instagram.android", insta.getPackage());
        assertEquals("https://instagram.com/shop", insta.getDataString());
    }
}
