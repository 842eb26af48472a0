// Stands in for PRDownloader's Core (the holder of its executors), under the name MyApplication
// imports.
package threads;

public class ThreadPools {
    private static ThreadPools instance;

    public final ThreadPoolSet pools = new ThreadPoolSet();

    public static synchronized ThreadPools getInstance() {
        if (instance == null) {
            instance = new ThreadPools();
        }
        return instance;
    }
}
