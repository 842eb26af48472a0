/*
 * Provider that builds a new EventUploader on every get call. Each call asks all seven providers
 * for a value at that moment and casts the results to the constructor's parameter types.
 */
package app.background;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import app.di.provider.BackendRegistry;
import app.store.EventStore;
import app.time.Clock;
import app.transaction.TransactionRunner;

public final class EventUploaderFactory implements Provider {

    /**
     * The providers are stored unread until get, so their values are resolved lazily and resolved
     * again for each uploader.
     */
    public final Provider<Context> contextProvider;
    public final Provider<BackendRegistry> backendsProvider;
    public final Provider<EventStore> eventStoreProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TransactionRunner> transactorProvider;
    public final Provider<Clock> clockProvider;

    public EventUploaderFactory(Provider<Context> contextProvider, Provider<BackendRegistry> backendsProvider, Provider<EventStore> eventStoreProvider, Provider<Scheduler> schedulerProvider, Provider<Executor> executorProvider, Provider<TransactionRunner> transactorProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.backendsProvider = backendsProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.transactorProvider = transactorProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public Object get(){
        // No instance is cached, so two calls give two separate uploaders. A provider that returns
        // the wrong type fails its cast here.
        return new EventUploader((Context)this.contextProvider.get(), (BackendRegistry)this.backendsProvider.get(), (EventStore)this.eventStoreProvider.get(), (Scheduler)this.schedulerProvider.get(), (Executor)this.executorProvider.get(), (TransactionRunner)this.transactorProvider.get(), (Clock)this.clockProvider.get());
    }

}
