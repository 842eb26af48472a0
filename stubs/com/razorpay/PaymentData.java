// Stands in for Razorpay's com.razorpay.PaymentData (com.razorpay:checkout); the app reads none of
// its members.
package com.razorpay;

public class PaymentData {
}
