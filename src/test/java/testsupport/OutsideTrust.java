package testsupport;

import org.junit.runner.notification.RunListener;

import backend.OutsideHosts;

/**
 * Registered in surefire's properties: the test JVM trusts the stand-in's certificate for the outside hosts from its
 * start, before any test makes an HTTP client (the JDK and each client read the trust store once).
 */
public class OutsideTrust extends RunListener {
    static {
        OutsideHosts.trust().forEach(System::setProperty);
    }
}
