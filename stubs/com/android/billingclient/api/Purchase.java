// Stand-in for Play Billing (see BillingClient.java): an owned item, read from Play's JSON
// ("productId", "purchaseState" as PurchaseState, "acknowledged", "purchaseToken") and its signature.
package com.android.billingclient.api;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final ArrayList<String> skus = new ArrayList<>();
    private final int purchaseState;
    private final boolean acknowledged;
    private final String purchaseToken;

    public Purchase(String originalJson, String signature) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        this.originalJson = originalJson;
        this.signature = signature;
        // Only "productId" is read, where Play Billing also reads a "productIds" array.
        skus.add(json.getString("productId"));
        // Play Billing instead maps JSON state 4 to PENDING and other values to PURCHASED.
        purchaseState = json.optInt("purchaseState");
        acknowledged = json.optBoolean("acknowledged");
        purchaseToken = json.optString("purchaseToken");
    }

    public ArrayList<String> getSkus() {
        return skus;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
