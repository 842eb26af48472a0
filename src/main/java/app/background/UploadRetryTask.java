/*
 * Applies a backend response to a batch of stored events as one transaction step. execute() reads
 * the values stored by the constructor and branches on the response status. A transient error
 * marks the batch failed and schedules a retry. Any other status marks the batch successful,
 * stores a wait time only on OK, and schedules another upload if events remain for the context.
 */
package app.background;

import java.util.Objects;

import com.google.android.datatransport.runtime.backends.BackendResponse;

import app.transaction.TransactionRunner;
import app.transport.TransportContext;

/**
 * Transaction step that records the backend's response for a batch of events and schedules the next attempt.
 */
public final class UploadRetryTask implements TransactionRunner.Transaction {
    public final EventUploader store;
    public final BackendResponse backendResponse;
    public final Iterable batch;
    public final TransportContext transportContext;
    public final int nextAttemptNumber;

    public UploadRetryTask(final EventUploader eventUploader, final BackendResponse backendResponse, final Iterable iterable,
                    final TransportContext transportContext, final int nextAttemptNumber) {
        this.store = eventUploader;
        this.backendResponse = backendResponse;
        this.batch = iterable;
        this.transportContext = transportContext;
        this.nextAttemptNumber = nextAttemptNumber;
    }

    @Override
    public final Object execute() {
        final EventUploader eventUploader = this.store;
        final BackendResponse response = this.backendResponse;
        final Iterable buckets = this.batch;
        final TransportContext context = this.transportContext;
        final int attemptNum = this.nextAttemptNumber;

        Objects.requireNonNull(eventUploader);
        // Only TRANSIENT_ERROR leads to a retry; every other status, non-transient errors
        // included, goes to recordSuccess.
        if (response.getStatus() == BackendResponse.Status.TRANSIENT_ERROR) {
            eventUploader.eventStore.recordFailure(buckets);
            eventUploader.scheduler.retry(context, attemptNum + 1);
        } else {
            eventUploader.eventStore.recordSuccess(buckets);
            if (response.getStatus() == BackendResponse.Status.OK) {
                // The next call time is the clock reading plus the backend's requested wait, e.g.
                // 1000 + 500 = 1500.
                eventUploader.eventStore.recordNextCallTime(context,
                        eventUploader.clock.getTime() + response.getNextRequestWaitMillis());
            }
            if (eventUploader.eventStore.hasPendingEventsFor(context)) {
                eventUploader.scheduler.schedule(context, 1, true);
            }
        }
        return null;
    }
}
