/*
 * Uploads the stored events of one transport context. It reads the batch inside a transaction,
 * sends it to the backend named by the context, then hands the response, the batch and the attempt
 * number to UploadRetryTask in a second transaction. The injected fields are shared with
 * UploadRunnable, which uses the context, transactor and scheduler around the upload call.
 */
package app.background;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.c_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import app.di.provider.Backend;
import app.di.provider.BackendRegistry;
import app.di.provider.BackendRequest;
import app.store.EventStore;
import app.store.StoredEvent;
import app.time.Clock;
import app.transaction.TransactionRunner;
import app.transport.TransportContext;
import payment2.PaytmLog;

public class EventUploader {

    public final Context context;
    public final BackendRegistry backends;
    public final EventStore eventStore;
    public final Scheduler scheduler;
    public final Executor executor;
    public final TransactionRunner transactor;
    public final Clock clock;

    @Inject
    public EventUploader(Context context, BackendRegistry backends, EventStore eventStore, Scheduler scheduler, Executor executor, TransactionRunner transactor, Clock clock) {
        this.context = context;
        this.backends = backends;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.transactor = transactor;
        this.clock = clock;
    }

    public void upload(TransportContext transportContext, int attempt) {
        // The backend is looked up before the events are read, and it is null when no backend is
        // registered under that name.
        Backend backend = backends.get(transportContext.getBackendName());
        CallbackTask callbackTask = new CallbackTask(this, transportContext);
        Iterable<StoredEvent> events = (Iterable) transactor.runTransaction(callbackTask);

        // An empty batch ends the upload with no send and no follow-up transaction.
        if (!events.iterator().hasNext()) {
            return;
        }

        c_2 backendResponse;
        // With no backend the batch is not sent, and the result of c_2.a() is passed on as the
        // response.
        if (backend == null) {
            PaytmLog.logDebug("Uploader", "Unknown backend for %s, deleting event batch for it...", transportContext);
            backendResponse = c_2.a();
        } else {
            // Each stored event is unwrapped to its event in iteration order, and the events are
            // sent together with the context's extras.
            ArrayList eventist = new ArrayList<>();
            for (StoredEvent storedEvent : events) {
                eventist.add(storedEvent.getEvent());
            }
            byte[] contextExtras = transportContext.getExtras();
            backendResponse = backend.send(new BackendRequest(eventist, contextExtras, null));
        }

        UploadRetryTask uploadRetryTask = new UploadRetryTask(this, backendResponse, events, transportContext, attempt);
        transactor.runTransaction(uploadRetryTask);
    }

}
