// Stand-in for Play Billing (see BillingClient.java): what a connection attempt tells.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
