/*
 * Decides once, at construction, whether automatic data collection is enabled, and keeps the
 * context, preferences and options it used. On API 24 and later, preferences are opened through
 * the context that ContextHelper.Api24.createStorageContext returns; on older levels the given
 * context is used. The flag is read only in the constructor, so later edits to the stored
 * preference or the manifest are not picked up by the shown code.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.ContextHelper;
import config.CollectionOptions;

public class DataCollectionState {

    public final SharedPreferences prefs;
    public boolean dataCollectionEnabled;
    public final Context context;
    public final CollectionOptions options;

    public DataCollectionState(Context context, String persistenceKey, CollectionOptions options) {
        // Each persistence key gets its own preference file, for example key "main" opens the file
        // named by the fixed prefix followed by "main".
        String prefsKey = "com.google.firebase.common.prefs:" + persistenceKey;
        Context actualContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            actualContext = ContextHelper.Api24.createStorageContext(context);
        } else {
            actualContext = context;
        }

        this.context = actualContext;
        this.prefs = actualContext.getSharedPreferences(prefsKey, Context.MODE_PRIVATE);
        this.options = options;
        // Must run after context and prefs are assigned, because the lookup reads both.
        this.dataCollectionEnabled = readAutoDataCollectionEnabled();
    }

    // Stored preference first, then the manifest meta-data, otherwise enabled.
    private boolean readAutoDataCollectionEnabled() {
        // The contains check is needed because getBoolean with default true cannot tell a stored
        // true from a missing key.
        if (prefs.contains("firebase_data_collection_default_enabled")) {
            return prefs.getBoolean("firebase_data_collection_default_enabled", true);
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo =
                        pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null
                        && appInfo.metaData != null
                        && appInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return appInfo.metaData.getBoolean(
                            "firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // Fall through to the default.
        }

        // Reached when neither the preferences nor the manifest meta-data hold the key, or when
        // the package lookup throws NameNotFoundException.
        return true;
    }

}
