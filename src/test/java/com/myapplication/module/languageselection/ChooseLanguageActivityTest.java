/*
 * Covers the first-run language screen: a language button acts only once the policy box is ticked,
 * English stores "en" and goes to the splash, other languages go to ChooseLanguageDrawerActivity,
 * and a stored language skips the screen. Each test builds the activity with setup and reads the
 * stored choice from the "casecover" preferences.
 */
package com.myapplication.module.languageselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.CheckBox;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageActivityTest {
    /**
     * Reads with a default of "", so an unset language and an empty one look the same.
     */
    private static String storedLanguage() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                .getString("KEY_SELECTED_LANGUAGE", "");
    }

    /**
     * Ticking the box, then English, stores "en", starts the splash and finishes this screen.
     */
    @Test
    public void firstRunAcceptsThePolicyAndStartsTheSplashInEnglish() {
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.btnEnglish).performClick();
        assertEquals("en", storedLanguage());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Without the tick the toast names the policies, nothing starts and no language is stored.
     */
    @Test
    public void withoutTheTickItWarnsAndStays() {
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        activity.findViewById(R.id.btnEnglish).performClick();
        assertEquals("Please accept Privacy, Return & DMCA Policy", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", storedLanguage());
    }

    /**
     * With "en" already stored the splash starts straight away and the check box is never
     * inflated, so findViewById returns null.
     */
    @Test
    public void aSecondStartGoesStraightToTheSplash() {
        RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_SELECTED_LANGUAGE", "en").commit();
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(activity.findViewById(R.id.checkBox));
    }

    /**
     * Hindi leads to the picker screen rather than the splash, and this screen finishes.
     */
    @Test
    public void otherLanguagesOpenThePickerOnceThePolicyIsAccepted() {
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.btnHindi).performClick();
        assertEquals(ChooseLanguageDrawerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
