/*
 * Holds an executor, an event store, a scheduler and a transaction runner, injected together. The
 * shown class only stores them as public fields for other code to read.
 */
package app.background;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import app.store.EventStore;
import app.transaction.TransactionRunner;

public class WorkScheduler {

    public final Executor executor;
    public final EventStore eventStore;
    public final Scheduler scheduler;
    public final TransactionRunner transactor;

    @Inject public WorkScheduler(Executor executor, EventStore eventStore, Scheduler scheduler, TransactionRunner transactor) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.transactor = transactor;
    }

}
