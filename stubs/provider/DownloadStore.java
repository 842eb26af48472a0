// Stands in for PRDownloader's download database interface (DbHelper), under a renamed package: it
// remembers partial downloads so that stale ones can be removed.
package provider;

import java.util.List;

public interface DownloadStore {
    void save(String tempPath, long updatedAt);

    void remove(String tempPath);

    List<String> updatedBefore(long time);
}
