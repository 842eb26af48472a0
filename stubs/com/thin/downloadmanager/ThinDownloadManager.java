// Stands in for ThinDownloadManager's com.thin.downloadmanager.ThinDownloadManager: downloads each
// request over HTTP (higher priority first) into a partial file that becomes the destination when
// complete, and reports progress, completion and failure on the main thread.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThinDownloadManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<DownloadRequest> requests = ConcurrentHashMap.newKeySet();
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>());
    private int lastId;

    /**
     * The id is only counted and returned; the request does not keep it, whereas the library also
     * stores it on the request.
     */
    public synchronized int add(DownloadRequest request) {
        requests.add(request);
        executor.execute(new Task(request));
        return ++lastId;
    }

    // Stops every queued and running download; partial files are removed and nobody is told.
    public void cancelAll() {
        for (DownloadRequest request : requests) {
            request.cancelled = true;
        }
        requests.clear();
    }

    // Cancels what is left and lets the download threads end; the manager takes no more requests.
    public void release() {
        cancelAll();
        executor.shutdown();
    }

    private final class Task implements Runnable, Comparable<Task> {
        final DownloadRequest request;

        Task(DownloadRequest request) {
            this.request = request;
        }

        @Override
        public int compareTo(Task other) {
            return other.request.priority.compareTo(request.priority);
        }

        @Override
        public void run() {
            while (!request.cancelled) {
                try {
                    download();
                    return;
                } catch (IOException e) {
                    if (!request.retryPolicy.retry()) {
                        fail(0, String.valueOf(e));
                        return;
                    }
                }
            }
        }

        private void download() throws IOException {
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setConnectTimeout(request.retryPolicy.timeoutMs);
            connection.setReadTimeout(request.retryPolicy.timeoutMs);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                // The raw HTTP status is passed as the error code, where the library reports its
                // own error constants such as ERROR_UNHANDLED_HTTP_CODE.
                fail(code, "HTTP " + code);
                return;
            }
            long total = connection.getContentLengthLong();
            File destination = new File(request.destination.getPath());
            File partial = new File(destination.getPath() + ".part");
            destination.getAbsoluteFile().getParentFile().mkdirs();
            long done = 0;
            int percent = -1;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (request.cancelled) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    int now = total > 0 ? (int) (done * 100 / total) : -1;
                    if (now != percent) {
                        percent = now;
                        final long downloaded = done;
                        final int progress = now;
                        post(() -> request.listener.onProgress(request, total, downloaded, progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (request.cancelled || !partial.renameTo(destination)) {
                partial.delete();
                if (!request.cancelled) {
                    fail(0, "cannot write " + destination);
                }
                return;
            }
            requests.remove(request);
            post(() -> request.listener.onDownloadComplete(request));
        }

        private void fail(int code, String message) {
            new File(request.destination.getPath() + ".part").delete();
            requests.remove(request);
            post(() -> request.listener.onDownloadFailed(request, code, message));
        }

        private void post(Runnable runnable) {
            if (request.listener != null) {
                main.post(runnable);
            }
        }
    }
}
