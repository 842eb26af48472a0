/*
 * Lazily created shared holder for a fallback payment callback and the production flag set by
 * PaytmClient.initProduction.
 */
package payment2;

public class PaytmSession {
    public static PaytmSession instance;
    public PaytmCallback callback;
    public boolean production;

    public static synchronized PaytmSession getInstance() {
        if (instance == null) {
            instance = new PaytmSession();
        }
        return instance;
    }
}
