// Stands in for PRDownloader's DownloadRequest (com.mindorks.android:prdownloader): downloads over
// HTTP into "<file>.temp" (resumed from its length when the server allows), renames it to the file
// when complete, and reports start, progress, completion, error and cancel on the main thread.
package download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import downloader.DownloaderConfig;
import threads.ThreadPools;

public class DownloadRequest {
    final String url;
    final String dirPath;
    final String fileName;
    /**
     * These listeners are plain fields that the caller sets directly, whereas PRDownloader sets
     * them through builder calls such as setOnProgressListener before build().
     */
    public StartListener onStartOrResumeListener;
    public PauseListener onPauseListener;
    public CancelListener onCancelListener;
    public ProgressListener onProgressListener;
    CompletionListener completionListener;
    int id;
    Future<?> future;
    volatile boolean cancelled;

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public int start(CompletionListener listener) {
        completionListener = listener;
        return DownloadRequestQueue.getInstance().add(this);
    }

    String tempPath() {
        return new File(dirPath, fileName).getPath() + ".temp";
    }

    void run() {
        DownloaderConfig config = DownloaderConfig.config;
        Executor main = ThreadPools.getInstance().pools.mainThread;
        File temp = new File(tempPath());
        try {
            temp.getAbsoluteFile().getParentFile().mkdirs();
            if (onStartOrResumeListener != null) {
                main.execute(onStartOrResumeListener::onStartOrResume);
            }
            long done = temp.length();
            HttpURLConnection connection = config.connectionFactory.open(url, done);
            try {
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                if (code == HttpURLConnection.HTTP_OK) {
                    done = 0;
                }
                long length = connection.getContentLengthLong();
                final long total = length < 0 ? -1 : done + length;
                config.provider.save(temp.getPath(), System.currentTimeMillis());
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(temp, done > 0)) {
                    byte[] buffer = new byte[8192];
                    long percent = -1;
                    for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long now = total > 0 ? done * 100 / total : done;
                        if (onProgressListener != null && now != percent) {
                            percent = now;
                            final long current = done;
                            main.execute(() -> onProgressListener.onProgress(current, total));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (cancelled) {
                return;
            }
            if (!temp.renameTo(new File(dirPath, fileName))) {
                throw new IOException("cannot write " + new File(dirPath, fileName));
            }
            config.provider.remove(temp.getPath());
            main.execute(completionListener::onDownloadComplete);
        } catch (IOException e) {
            if (!cancelled) {
                // The failure reaches the listener as text made from the exception, unlike
                // PRDownloader, whose onError receives an Error object.
                main.execute(() -> completionListener.onError(String.valueOf(e)));
            }
        } finally {
            DownloadRequestQueue.getInstance().finish(this);
        }
    }
}
