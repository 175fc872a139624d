// Stand-in for Play Billing (see BillingClient.java): the acknowledgement answer.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
