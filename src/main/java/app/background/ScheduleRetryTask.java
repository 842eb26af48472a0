/*
 * Wraps one retry request as a transaction step: the constructor stores the uploader, transport
 * context and attempt number, and execute() hands them to the uploader's scheduler, returning null
 * because the step yields no result.
 */
package app.background;

import app.transaction.TransactionRunner;
import app.transport.TransportContext;

/**
 * Transaction step that schedules the next upload attempt for a transport context.
 */
public final class ScheduleRetryTask implements TransactionRunner.Transaction {
    public final EventUploader store;
    public final TransportContext transportContext;
    public final int nextAttemptNumber;

    public ScheduleRetryTask(final EventUploader eventUploader, final TransportContext transportContext,
                      final int nextAttemptNumber) {
        this.store = eventUploader;
        this.transportContext = transportContext;
        this.nextAttemptNumber = nextAttemptNumber;
    }

    @Override
    public final Object execute() {
        final EventUploader eventUploader = this.store;
        final TransportContext context = this.transportContext;
        final int attemptNum = this.nextAttemptNumber;

        // The stored number is increased by one before scheduling, so a task built with 2 asks for
        // attempt 3.
        eventUploader.scheduler.retry(context, attemptNum + 1);

        return null;
    }
}
