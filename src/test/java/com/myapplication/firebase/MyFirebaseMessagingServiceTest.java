/*
 * Builds RemoteMessage bundles and passes them straight to
 * MyFirebaseMessagingService.onMessageReceived. Each test then inspects the notification posted
 * under id 0: its title, text, channel, big-picture extra and content intent. The tap intent is
 * then fed to NotificationLaunchActivity to check that it routes either to the launcher screen or
 * to the browser. A FirebaseApp is initialized before each test if none exists yet. receive adds a
 * notification part to the message, while deliver adds the data pairs, so it can also send a bare
 * data-only bundle.
 */
package com.myapplication.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;
import com.myapplication.module.languageselection.ChooseLanguageActivity;

import net.idik.lib.cipher.so.CipherClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public Backend backend = new Backend();

    /** What the host starts before the app's messaging service (Firebase's init provider). */
    @Before
    public void startFirebase() {
        // Initializing the default FirebaseApp a second time throws, so it is only created while
        // none exists.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("p").setApiKey("k").build());
        }
    }

    /** A message as Firebase hands it to the app while the app is in front: notification part and data. */
    private static Notification receive(String... data) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        // These title and body keys become the notification part whose text the first test
        // asserts.
        bundle.putString("gcm.notification.title", "New covers");
        bundle.putString("gcm.notification.body", "Fresh designs are in");
        return deliver(bundle, data);
    }

    /** Hands the message, with the data pairs added, to the app's service and gives the notification it shows. */
    private static Notification deliver(Bundle bundle, String... data) {
        // The varargs are read as key and value pairs, so ("url", a, "picture", b) adds two
        // entries. An odd count throws at data[i + 1].
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        // create() runs the service's onCreate, so the service is attached to the application
        // before the message arrives.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The service is expected to post under id 0, and null comes back if nothing was posted.
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void aPushIsShownAndItsTapOpensTheAppAtItsLauncher() {
        Notification notification = receive();
        assertEquals("New covers", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh designs are in", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("123123", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationLaunchActivity.class.getName(), tap.getComponent().getClassName());
        // setup() drives the activity through onCreate to onResume, which is where it forwards to
        // the launcher screen.
        NotificationLaunchActivity launch = Robolectric.buildActivity(NotificationLaunchActivity.class, tap).setup().get();
        assertEquals(ChooseLanguageActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushWithALinkOpensTheBrowserAndShowsItsPicture() {
        Notification notification = receive("url", "example.org/sale",
                "picture", CipherClient.getDomain() + "Marketplace/images/sale.png");
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals("https://example.org/sale", tap.getDataString());
        assertNotNull(notification.extras.get(NotificationCompat.EXTRA_PICTURE));
    }

    @Test
    public void aPushOfDataAloneIsShownWithItsLinkAndPicture() {
        // A bundle without a notification part, so the service has to build the notification from
        // the data alone.
        Notification notification = deliver(new Bundle(), "url", "example.org/sale",
                "picture", CipherClient.getDomain() + "Marketplace/images/sale.png");
        assertEquals("https://example.org/sale", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
        assertNotNull(notification.extras.get(NotificationCompat.EXTRA_PICTURE));
    }

    @Test
    public void aTapThatCarriesALinkOpensItInTheBrowser() {
        // An intent carrying only the url extra, as a tapped link notification would. The activity
        // must start the browser and finish itself.
        Intent tap = new Intent().putExtra("url", "https://example.org/sale");
        NotificationLaunchActivity launch = Robolectric.buildActivity(NotificationLaunchActivity.class, tap).setup().get();
        Intent browser = shadowOf(launch).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/sale", browser.getDataString());
        assertTrue(launch.isFinishing());
    }
}
