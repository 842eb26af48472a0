package app.dispatch;

import android.app.Activity;
import android.content.Intent;

public final class IntentHelper {
    /** Opens the given screen from the activity. */
    public static void launch(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }
}
