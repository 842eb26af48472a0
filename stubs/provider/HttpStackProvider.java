// Stands in for PRDownloader's AppDbHelper (the download database), under the name MyApplication
// imports: keeps each partial download's path and last update in the app's preferences.
package provider;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpStackProvider implements DownloadStore {
    private final SharedPreferences prefs;

    // kind: the obfuscated build's merged-class index; this class has only the one kind.
    public HttpStackProvider(Context context, int kind) {
        prefs = context.getSharedPreferences("prdownloader", Context.MODE_PRIVATE);
    }

    @Override
    public void save(String tempPath, long updatedAt) {
        prefs.edit().putLong(tempPath, updatedAt).apply();
    }

    @Override
    public void remove(String tempPath) {
        prefs.edit().remove(tempPath).apply();
    }

    @Override
    public List<String> updatedBefore(long time) {
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if ((Long) entry.getValue() < time) {
                paths.add(entry.getKey());
            }
        }
        return paths;
    }
}
