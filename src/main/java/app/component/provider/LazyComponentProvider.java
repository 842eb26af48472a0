/*
 * One ResultHolder class with two behaviours, picked by the kind that each constructor fixes. Kind
 * 0 treats owner as an a_2 and dependency as a Context, and builds a DataCollectionState from
 * them. Kind 1 treats them as a DialogButtonListener and a ClientHost, submits a new ApiClient to
 * the host's executor, and returns what submit gives back. Nothing runs until get is called.
 */
package app.component.provider;

import android.content.Context;

import analytics.DataCollectionState;
import events.EventPublisher;
import inject.ResultHolder;
import lazy.ApiClient;
import lazy.ClientHost;
import lazy.DialogButtonListener;

public final class LazyComponentProvider implements ResultHolder {

    public final int kind;

    public final Object owner;
    public final Object dependency;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                com.google.firebase.a_2 app = (com.google.firebase.a_2) owner;
                Context applicationContext = (Context) dependency;
                return new DataCollectionState(applicationContext, app.c(), app.d.a(EventPublisher.class));
            default:
                DialogButtonListener dialogButtonListener = (DialogButtonListener) owner;
                ClientHost clientHost = (ClientHost) dependency;
                return clientHost.executor.submit(new ApiClient(clientHost, dialogButtonListener));
        }
    }

    public LazyComponentProvider(com.google.firebase.a_2 app, Context context) {
        this.kind = 0;
        this.owner = app;
        this.dependency = context;
    }

    public LazyComponentProvider(DialogButtonListener dialogButtonListener, ClientHost clientHost) {
        this.kind = 1;
        this.owner = dialogButtonListener;
        this.dependency = clientHost;
    }
}
