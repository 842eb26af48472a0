/*
 * Supplies the heartbeat component: create pulls a Context and the set of PostRunnable values out
 * of the container and builds a HeartBeatController from them, and INSTANCE is the shared factory.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;

import lazy.ApiClient;
import lazy.ComponentContainer;
import lazy.ComponentFactory;

public final class HeartBeatComponentFactory implements ComponentFactory {

    public final static HeartBeatComponentFactory INSTANCE = new HeartBeatComponentFactory();

    @Override
    public final Object create(ComponentContainer container) {
        // The container must be an ApiClient; any other type fails this cast with a
        // ClassCastException.
        ApiClient inject = (ApiClient) container;
        Context context = inject.get(Context.class);
        Set<PostRunnable> postRunnableSet = inject.getSet(PostRunnable.class);
        return new HeartBeatController(context, postRunnableSet);
    }
}
