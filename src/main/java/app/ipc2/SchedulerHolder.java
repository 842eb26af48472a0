/*
 * Holds one process-wide Scheduler built with 2; volatile makes a replaced instance visible to all
 * threads.
 */
package app.ipc2;

import scheduling.Scheduler;

public final class SchedulerHolder {

    public static volatile Scheduler instance = new Scheduler(2);
}
