package app.order;

/**
 * The Paytm order id built by CartActivityNew, read by CallbackTask when the checksum arrives.
 */
public final class OrderRequest {
    public String orderId;
}
