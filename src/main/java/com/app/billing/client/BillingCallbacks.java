/*
 * Default billing callbacks whose every method does nothing and whose two validity checks report
 * false, so a subclass overrides only the events it handles and keeps purchaseToken as its own
 * mutable state.
 */
package com.app.billing.client;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class BillingCallbacks {

    /**
     * Starts null and is never set here, so readers must handle the null case.
     */
    public String purchaseToken = null;

    public void onRequestResult(@NonNull BillingClientHelper.Request identifier, int responseCode, boolean forced) {
    }

    public void notifyRequestResult(@NonNull BillingClientHelper.Request identifier, boolean forced) {
    }

    public void onSkuDetailsLoaded(@NonNull String sku, @NonNull List<SkuDetails> detailsList, boolean forced) {
    }

    public void onSkuStateChanged(@NonNull String sku, boolean forced) {
    }

    public void onPurchasesUpdated(@NonNull List<Purchase> purchases, boolean forced) {
    }

    public void reset() {
    }

    public void setConnected(boolean connected) {
    }

    public boolean isPurchaseValid(@NonNull Purchase validPurchase, boolean forced) {
        // Rejects every purchase unless overridden.
        return false;
    }

    public boolean isSkuPurchaseValid(@NonNull String sku, @NonNull Purchase validPurchase, boolean forced) {
        // Rejects every sku and purchase pair unless overridden.
        return false;
    }
}
