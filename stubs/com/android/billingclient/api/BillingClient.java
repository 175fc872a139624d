// Stand-in for Play Billing 5.x (only 4.0.0 is served; it lacks QueryPurchasesParams and finds no Play Store here):
// connects and answers unpaid; only a test's own call to the setters below gives the user purchases or history.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    private static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private static final Map<String, List<PurchaseHistoryRecord>> history = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: the user's owned items of one sku type (an empty list resets). */
    public static void setPurchasesForTest(String skuType, List<Purchase> owned) {
        purchases.put(skuType, owned);
    }

    /** For tests only: the user's purchase history of one sku type (an empty list resets). */
    public static void setPurchaseHistoryForTest(String skuType, List<PurchaseHistoryRecord> records) {
        history.put(skuType, records);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public BillingResult isFeatureSupported(String feature) {
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Details for exactly the asked skus; no price is known here. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) details.add(new SkuDetails(sku, params.type));
        main.post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /** Nobody pays here: the flow ends cancelled, or "already owned" when a test gave the user the item. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails sku = params.skuDetails;
        int code = BillingResponseCode.USER_CANCELED;
        for (Purchase purchase : purchases.getOrDefault(sku.type, new ArrayList<>())) {
            if (purchase.getSkus().contains(sku.getSku())) code = BillingResponseCode.ITEM_ALREADY_OWNED;
        }
        BillingResult result = new BillingResult(code);
        main.post(() -> listener.onPurchasesUpdated(result, null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>(history.getOrDefault(skuType, new ArrayList<>()));
        main.post(() -> historyListener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK), records));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = new ArrayList<>(purchases.getOrDefault(params.productType, new ArrayList<>()));
        main.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /** OK only for the token of a purchase a test set. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (List<Purchase> owned : purchases.values()) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) code = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(code);
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
