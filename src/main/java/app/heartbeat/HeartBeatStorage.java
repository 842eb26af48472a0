/*
 * Keeps one timestamp per tag in a private SharedPreferences file and reports whether a tag's
 * heartbeat is due, meaning not yet recorded on the current calendar day.
 */
package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStorage {

    /**
     * Shared by every instance; recordHeartBeat formats both dates with it in the default time
     * zone.
     */
    public static final SimpleDateFormat DATE_FORMAT =
            new SimpleDateFormat("dd/MM/yyyy z");

    public static HeartBeatStorage instance;

    public final SharedPreferences prefs;

    public HeartBeatStorage(Context appContext) {
        this.prefs =
                appContext.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
        appContext.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
    }

    // Stores the time and returns true unless a heartbeat for this tag was already recorded on the same day
    public synchronized boolean recordHeartBeat(String something, long now) {

        // A tag never seen before is due at once and is stored without any date check.
        if (this.prefs.contains(something)) {

            long lastHeartBeatTime = this.prefs.getLong(something, -1);

            Date prevDate = new Date(lastHeartBeatTime);

            Date currentTime = new Date(now);

            // Compared by calendar day and time zone
            if (!DATE_FORMAT.format(prevDate).equals(DATE_FORMAT.format(currentTime))) {
                // Example: a stored 23:50 and a now of 00:10 the next day format to different day
                // strings, so the new time is saved and the tag is due again.
                this.prefs.edit().putLong(something, now).apply();
                return true;
            } else {
                return false;
            }
        } else {

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the next contains check already sees this tag.
            this.prefs.edit().putLong(something, now).apply();

            return true;
        }
    }
}
