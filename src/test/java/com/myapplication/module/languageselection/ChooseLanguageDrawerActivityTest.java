package com.myapplication.module.languageselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.dprint.customize.mobile.cover.photo.R;
import com.myapplication.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageDrawerActivityTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("casecover", Context.MODE_PRIVATE);
    }

    @Test
    public void ticksTheStoredLanguageAndAButtonStoresItsCodeAndRestartsFromTheSplash() {
        prefs().edit().putString("KEY_SELECTED_LANGUAGE", "ta").commit();
        ChooseLanguageDrawerActivity activity = Robolectric.buildActivity(ChooseLanguageDrawerActivity.class).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R.id.ivTamil)).getDrawable());
        assertNull(((ImageView) activity.findViewById(R.id.ivEnglish)).getDrawable());

        activity.findViewById(R.id.btnHindi).performClick();
        assertEquals("hi", prefs().getString("KEY_SELECTED_LANGUAGE", ""));
        assertEquals("hi", activity.getResources().getConfiguration().locale.getLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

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
