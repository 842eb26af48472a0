// Stands in for PRDownloader's NoOpsDbHelper (database disabled), under the name MyApplication
// imports: remembers nothing.
package util;

import java.util.Collections;
import java.util.List;

import provider.DownloadStore;

public class PostRunnable implements DownloadStore {

    // kind: the obfuscated build's merged-class index; this class has only the one kind.
    public PostRunnable(int kind) {
    }

    @Override
    public void save(String tempPath, long updatedAt) {
    }

    @Override
    public void remove(String tempPath) {
    }

    @Override
    public List<String> updatedBefore(long time) {
        return Collections.emptyList();
    }
}
