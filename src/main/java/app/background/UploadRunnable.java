/*
 * Runnable for one upload attempt. It runs a TaskDispatcher over the event store in a transaction,
 * then either uploads through EventUploader when a network is connected or queues a
 * ScheduleRetryTask when it is not, and it finishes with the onComplete callback.
 */
package app.background;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import app.store.EventStore;
import app.transaction.TransactionException;
import app.transaction.TransactionRunner;
import app.dispatch.TaskDispatcher;
import app.transport.TransportContext;

public final class UploadRunnable implements Runnable {

    public final EventUploader uploader;
    public final TransportContext event;
    public final int attempt;
    public final Runnable onComplete;

    public UploadRunnable(EventUploader uploader, TransportContext event, int attempt, Runnable onComplete) {
        this.uploader = uploader;
        this.event = event;
        this.attempt = attempt;
        this.onComplete = onComplete;
    }

    @Override
    public final void run() {
        EventUploader uploader = this.uploader;
        TransportContext event = this.event;
        int attempt = this.attempt;
        Runnable onComplete = this.onComplete;

        // A null uploader throws here, outside the try, so onComplete does not run in that case.
        Objects.requireNonNull(uploader);

        try {
            TransactionRunner transactor = uploader.transactor;
            EventStore eventStore = uploader.eventStore;

            Objects.requireNonNull(eventStore);
            TaskDispatcher taskDispatcher = new TaskDispatcher(eventStore);
            // The dispatcher transaction runs before the connectivity check, so it happens even
            // when no upload follows.
            transactor.runTransaction(taskDispatcher);

            // Check if network is available
            ConnectivityManager cm = (ConnectivityManager) uploader.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, and that counts as
            // offline.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            // Proceed if network is available. Otherwise Schedule retry for later.
            if (isConnected) {
                uploader.upload(event, attempt);
            } else {
                uploader.transactor.runTransaction(new ScheduleRetryTask(uploader, event, attempt));
            }
        } catch (TransactionException e) {
            // A transaction failure asks the scheduler to retry with the next attempt number, so
            // attempt 2 becomes 3. Other exceptions propagate after onComplete has run.
            uploader.scheduler.retry(event, attempt + 1);
        } finally {
            onComplete.run();
        }
    }

}
