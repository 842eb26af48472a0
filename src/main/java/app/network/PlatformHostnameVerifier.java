/*
 * A singleton HostnameVerifier whose answer is whatever HttpsURLConnection's default verifier
 * returns for the same hostname and session.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname checks are delegated to the platform default verifier.
 */
public final class PlatformHostnameVerifier implements HostnameVerifier {
    public static final PlatformHostnameVerifier INSTANCE = new PlatformHostnameVerifier();

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        // The default is looked up on each call, so a later setDefaultHostnameVerifier changes
        // this answer too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
