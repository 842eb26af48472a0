/*
 * Process-wide holder of payment client state: the callback, merchant and order ids, service
 * object, transaction URL and an active flag. initProduction creates or reuses the instance,
 * points it at the production gateway and marks the shared PaytmSession as production. getCallback
 * falls back to the session callback when none is set here.
 */
package payment2;

public class PaytmClient {
    public static volatile PaytmClient instance;
    public static String tag = "";
    public volatile PaytmCallback callback;
    public String merchantId;
    public String orderId;
    public volatile com.paytm.pgsdk.a_2 paytmService;
    public volatile String transactionUrl;
    public volatile boolean active = false;

    /**
     * Lazily creates the instance under the class lock; if construction throws, the exception is
     * logged and null is returned.
     */
    public static synchronized PaytmClient getInstance() {
        try {
            if (instance == null) {
                PaytmLog.syncBarrier();
                instance = new PaytmClient();
                PaytmLog.syncBarrier();
            }
        } catch (Exception e) {
            PaytmLog.logException(e);
        }
        return instance;
    }

    public static synchronized PaytmClient initProduction() {
        PaytmClient paytmClientInstance = getInstance();
        paytmClientInstance.transactionUrl = "https://securegw.paytm.in/theia/processTransaction";
        PaytmSession.getInstance().production = true;
        return paytmClientInstance;
    }

    public PaytmCallback getCallback() {
        if (this.callback == null) {
            return PaytmSession.getInstance().callback;
        }
        return this.callback;
    }

    /**
     * After reset, the next getInstance builds a new client with no URL or callback, so
     * initProduction must run again.
     */
    public synchronized void reset() {
        instance = null;
        PaytmLog.syncBarrier();
    }
}
