// Stands in for ThinDownloadManager's com.thin.downloadmanager.DefaultRetryPolicy: the timeout of
// each attempt, and how often a failed connection is tried again with a longer timeout.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    int timeoutMs = 5000;
    private final int maxRetries = 1;
    private int retries;

    // Counts a failed attempt; true when another one may follow, with a doubled timeout.
    boolean retry() {
        timeoutMs *= 2;
        return ++retries <= maxRetries;
    }
}
