package testsupport;

import org.junit.runner.notification.RunListener;

/**
 * Registered in surefire's properties: makes Retrofit pick its Android platform, as on a device, so that call
 * callbacks arrive on the main looper (tests idle it) instead of OkHttp's thread.
 */
public class DalvikVmName extends RunListener {
    static {
        System.setProperty("java.vm.name", "Dalvik");
    }
}
