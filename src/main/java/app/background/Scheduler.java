/*
 * Contract for scheduling uploads of a transport context by attempt number, and for retrying them.
 */
package app.background;

import app.transport.TransportContext;

public interface Scheduler {

    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
    void retry(TransportContext extras, int attemptNumber);

}
