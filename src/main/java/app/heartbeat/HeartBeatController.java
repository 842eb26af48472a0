/*
 * Decides which heartbeats are due by recording a per-tag mark and a shared "fire-global" mark in
 * HeartBeatStorage, both stamped with the same time. The storage sits behind a ResultHolder that
 * is asked for it on each use. getHeartBeatCode folds the two daily checks into a single code.
 */
package app.heartbeat;

import android.content.Context;

import inject.ResultHolder;
import lazy.ContextSupplier;
import lazy.LazyProvider;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HeartBeatController implements HeartBeatInfo {

    public static final int NO_FLAG = 0;

    public ResultHolder<HeartBeatStorage> heartBeatProvider;

    public HeartBeatController(
            Context application,
            Set<PostRunnable> unused) {
        // The storage comes from a LazyProvider over a ContextSupplier built from the application
        // Context.
        LazyProvider<HeartBeatStorage> storageProvider =
                new LazyProvider<>(new ContextSupplier(application));
        new ThreadPoolExecutor(
                NO_FLAG,
                1,
                30,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                HeartBeatThreadFactory.INSTANCE);

        this.heartBeatProvider = storageProvider;
    }

    // 4: tag and global due, 3: only global due, 2: only tag due, 1: none
    @Override
    public int getHeartBeatCode(String heartBeatTag) {

        // One timestamp serves both records, so the tag check and the global check judge the same
        // instant.
        long now = System.currentTimeMillis();
        boolean shouldServeServer =
                this.heartBeatProvider.get().recordHeartBeat(heartBeatTag, now);
        final ResultHolder<HeartBeatStorage> heartBeatStorageContainerProvider =
                this.heartBeatProvider;
        final boolean shouldServeUserAgent;
        HeartBeatStorage heartBeatStorageContainer = heartBeatStorageContainerProvider.get();
        // recordHeartBeat also saves the time whenever it returns true, so a second call on the
        // same day returns false for both marks and the code drops to 1.
        synchronized (heartBeatStorageContainer) {
            shouldServeUserAgent = heartBeatStorageContainer.recordHeartBeat("fire-global", now);
        }

        // Example: the first call today for tag "x", after another tag already set the global mark
        // today, gives tag true and global false, so the code is 2.
        if (shouldServeServer && shouldServeUserAgent) {
            return 4;
        } else {
            if (shouldServeUserAgent) {
                return 3;
            } else {
                return shouldServeServer ? 2 : 1;
            }
        }
    }
}
