/*
 * Declares the CLIENT_TELEMETRY feature and a priorities array whose single entry is that feature.
 */
package app.ipc2;

import features.ApiFeature;

public final class TelemetryPriorities {

    public static final ApiFeature clientTelemetry =
            new ApiFeature("CLIENT_TELEMETRY", 1L);

    public static final ApiFeature[] priorities = {clientTelemetry};
}
