package com.myapplication.pojos;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.myapplication.MyApplication;

/**
 * Request body for creating a Razorpay order. The annotation strings are the JSON keys written.
 */
public final class OrderIdFromRazorPayReq {

    @Expose
    @SerializedName("amount")
    private long amount;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("receipt")
    private String receipt;
    @Expose
    @SerializedName("payment_capture")
    private int paymentCapture;
    @Expose
    @SerializedName("notes")
    private RPNotes notes;

    /**
     * Builds the receipt from the stored number and the current time.
     */
    public OrderIdFromRazorPayReq() {
        // Razorpay amounts are in the smallest currency unit, so 5000 with "INR" is 50.00 rupees.
        // setAmount replaces this default.
        amount = 5000;
        currency = "INR";
        // If MyApplication.instance() returns null, this constructor throws NullPointerException.
        SharedPreferences sharedPreferences = MyApplication.instance().getSharedPreferences("casecover", Context.MODE_PRIVATE);
        String number = sharedPreferences.getString("KEY_NUMBER", "");
        // Example: number "123" at time 1700000000000 gives "123O1700000000000DP". With no number
        // stored, it gives "O1700000000000DP". Two requests built in the same millisecond for the
        // same number share a receipt.
        receipt = number + "O" + System.currentTimeMillis() + "DP";
        // 1 asks Razorpay to capture the payment automatically.
        paymentCapture = 1;
        notes = new RPNotes();
    }

    /**
     * @return The amount
     */
    public final long getAmount() {
        return amount;
    }

    /**
     * @return The currency
     */
    public final String getCurrency() {
        return currency;
    }

    /**
     * @return The notes
     */
    public final RPNotes getNotes() {
        return notes;
    }

    /**
     * @return The paymentCapture
     */
    public final int getPaymentCapture() {
        return paymentCapture;
    }

    /**
     * @return The receipt
     */
    public final String getReceipt() {
        return receipt;
    }

    /**
     * @param amount The amount
     */
    public final void setAmount(final long amount) {
        this.amount = amount;
    }

    /**
     * @param currency The currency
     */
    public final void setCurrency(final String currency) {
        this.currency = currency;
    }

    /**
     * @param notes The notes
     */
    public final void setNotes(final RPNotes notes) {
        this.notes = notes;
    }

    /**
     * @param paymentCapture The payment_capture
     */
    public final void setPaymentCapture(final int paymentCapture) {
        this.paymentCapture = paymentCapture;
    }

    /**
     * @param receipt The receipt
     */
    public final void setReceipt(final String receipt) {
        this.receipt = receipt;
    }
}
