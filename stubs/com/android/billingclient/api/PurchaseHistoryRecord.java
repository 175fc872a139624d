// Stand-in for Play Billing (see BillingClient.java): a past purchase, read from Play's JSON ("productId", "purchaseTime").
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final ArrayList<String> skus = new ArrayList<>();
    private final long purchaseTime;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        skus.add(json.getString("productId"));
        purchaseTime = json.getLong("purchaseTime");
    }

    public ArrayList<String> getSkus() {
        return skus;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }
}
