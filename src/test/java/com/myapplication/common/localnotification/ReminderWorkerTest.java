/*
 * Runs ReminderWorker through WorkManager under Robolectric and checks the notification it posts
 * under id 1. WorkManager is readied before each test. runReminder enqueues a one-time request and
 * polls it until it finishes. shown reads back the posted notification. reminders lists the unique
 * work named "reminder", so a test can compare the list before and after a run and find the
 * follow-up reminder the worker schedules. The cart JSON stored in the "casecover" preferences
 * decides whether anything is shown at all.
 */
package com.myapplication.common.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.myapplication.module.languageselection.ChooseLanguageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Host;

@RunWith(RobolectricTestRunner.class)
public class ReminderWorkerTest {
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void startHost() {
        Host.startWorkManager();
    }

    /** Runs the worker as WorkManager does when the reminder comes due, and waits until it has finished. */
    private static void runReminder() throws Exception {
        // from() builds a request with a fresh UUID, which is then used to poll this one run's
        // state.
        OneTimeWorkRequest request = OneTimeWorkRequest.from(ReminderWorker.class);
        // getResult().get() blocks only until the enqueue is recorded, not until the worker has
        // run, so the loop below is still needed.
        WorkManager.getInstance(app()).enqueue(request).getResult().get();
        UUID id = request.getId();
        // Polls at most 500 times with 20 ms sleeps, about 10 seconds. Idling the main looper lets
        // tasks posted to the main thread run. If the work is still unfinished at the limit, the
        // assertion below fails on its non-SUCCEEDED state.
        for (int i = 0; i < 500 && !WorkManager.getInstance(app()).getWorkInfoById(id).get().getState().isFinished(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app()).getWorkInfoById(id).get().getState());
    }

    /** The pending daily reminder (WorkManager keeps its database for the whole run). */
    private static List<WorkInfo> reminders() throws Exception {
        // The result is copied into an ArrayList so that the caller can call removeAll on it.
        return new ArrayList<>(WorkManager.getInstance(app()).getWorkInfosForUniqueWork("reminder").get());
    }

    private static Notification shown() {
        // getNotification returns null when nothing was posted under id 1, which the empty-cart
        // test relies on.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void withItemsInTheCartItRemindsToCheckOutAndSchedulesTheNextReminder() throws Exception {
        // commit writes synchronously, so the cart entry is stored before the worker reads it.
        app().getSharedPreferences("casecover", Context.MODE_PRIVATE).edit()
                .putString("KEY_CART_ITEMS", "[{\"Name\":\"Asha\",\"Model\":\"Redmi Note 9\",\"Quantity\":1}]").commit();
        // Removing this snapshot from the later list leaves only the entries that this run
        // enqueued.
        List<WorkInfo> before = reminders();
        runReminder();
        Notification notification = shown();
        assertEquals("Checkout Now !", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hi Asha, Buy Your Redmi Note 9 Cover before it goes out of stock !",
                notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(ChooseLanguageActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        List<WorkInfo> after = reminders();
        after.removeAll(before);
        // The worker's own rescheduling must leave exactly this new entry waiting to run.
        assertEquals(WorkInfo.State.ENQUEUED, after.get(0).getState());
    }

    @Test
    public void withAnEmptyCartNothingIsShown() throws Exception {
        // No cart is written, so the worker finds nothing to remind about, yet runReminder still
        // requires it to succeed.
        runReminder();
        assertNull(shown());
    }
}
