// Stands in for net.idik.lib.cipher.so.CipherClient, which the cipher.so build plugin generates to
// hide the backend address. Nothing is decoded: both addresses come from the system property
// "backend.url" (default: the backend stand-in on this machine).
package net.idik.lib.cipher.so;

public final class CipherClient {

    public static String getDomain() {
        return System.getProperty("backend.url", "http://127.0.0.1:8642/");
    }

    public static String getDomainCommon() {
        return getDomain();
    }
}
