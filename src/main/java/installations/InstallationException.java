/*
 * Exception built from an int code, optionally with a message.
 */
package installations;

public class InstallationException extends v6.c_2 {
    public InstallationException(int code) {
    }

    public InstallationException(String message, int code) {
        super(message);
    }
}
