/*
 * Connects to Play Billing, loads product details and owned purchases for a fixed list of in-app
 * SKUs, and passes every outcome to a BillingCallbacks object. The client calls back into this
 * object twice: once when setup finishes, which starts a details query and a purchases query on
 * success, and again through onPurchasesUpdated after the buy flow. Owned purchases and new
 * purchases both pass through handlePurchases. It grants valid PURCHASED ones, stores their token
 * on the callbacks and acknowledges them if needed. Every request ends in report. The forced flag
 * is false on the connect path, true for the buy flow, and chosen by the caller for direct
 * queries; it is passed through unchanged.
 */
package com.app.billing.client;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClient.SkuType;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives Google Play Billing for in-app products and reports every event to the game's {@link BillingCallbacks}.
 */
public class BillingClientHelper implements PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Tags each result sent through report, so callbacks can tell which request a response code
     * belongs to.
     */
    public enum Request {
        START_CONNECTION, QUERY_SKU_DETAILS, QUERY_PURCHASES, LAUNCH_BILLING_FLOW, ACKNOWLEDGE_PURCHASE
    }

    /**
     * The order of this list sets the order of onSkuDetailsLoaded calls, one call per entry.
     */
    private final List<String> skus;
    private final BillingCallbacks callbacks;
    private final BillingClient billingClient;

    public BillingClientHelper(@NonNull Context context, @NonNull List<String> skus, @NonNull BillingCallbacks callbacks) {
        this.skus = skus;
        this.callbacks = callbacks;
        // setListener(this) sends buy-flow results to onPurchasesUpdated; enablePendingPurchases
        // lets Play return PENDING purchases, which handlePurchases then skips.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    public void startConnection() {
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        int code = billingResult.getResponseCode();
        // The connected flag is set before the result is reported, so callbacks already see the
        // new state when onRequestResult runs.
        callbacks.setConnected(code == BillingResponseCode.OK);
        report(Request.START_CONNECTION, code, false);
        // Both queries run only after a successful setup, with forced false.
        if (code == BillingResponseCode.OK) {
            querySkuDetails(false);
            queryPurchases(false);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only the flag is cleared; nothing here tries to reconnect.
        callbacks.setConnected(false);
    }

    public void querySkuDetails(boolean forced) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(SkuType.INAPP).build();
        billingClient.querySkuDetailsAsync(params, (billingResult, detailsList) -> {
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                // Details are grouped per configured SKU by matching getSku, so a SKU with no
                // details still gets a call with an empty list, e.g. for gold, gems, ghost with
                // details only for gold and gems, ghost receives [].
                for (String sku : skus) {
                    List<SkuDetails> skuDetails = new ArrayList<>();
                    if (detailsList != null) {
                        for (SkuDetails details : detailsList) {
                            if (sku.equals(details.getSku())) {
                                skuDetails.add(details);
                            }
                        }
                    }
                    callbacks.onSkuDetailsLoaded(sku, skuDetails, forced);
                }
            }
            // Reported on failure too, and only after every onSkuDetailsLoaded call.
            report(Request.QUERY_SKU_DETAILS, billingResult.getResponseCode(), forced);
        });
    }

    public void queryPurchases(boolean forced) {
        billingClient.queryPurchasesAsync(SkuType.INAPP, (billingResult, purchases) -> {
            if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                // reset runs only on OK and before handlePurchases, so a failed query leaves
                // earlier state untouched and a successful one rebuilds it from Play's list.
                callbacks.reset();
                handlePurchases(purchases, forced);
            }
            report(Request.QUERY_PURCHASES, billingResult.getResponseCode(), forced);
        });
    }

    public void launchBillingFlow(@NonNull Activity activity, @NonNull SkuDetails skuDetails) {
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        // Only the launch result is reported here; the purchase itself arrives later through
        // onPurchasesUpdated.
        report(Request.LAUNCH_BILLING_FLOW, billingClient.launchBillingFlow(activity, params).getResponseCode(), true);
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // A null list, as on a cancel, handles nothing, but the code is still reported under
        // LAUNCH_BILLING_FLOW.
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases, true);
        }
        report(Request.LAUNCH_BILLING_FLOW, billingResult.getResponseCode(), true);
    }

    private void handlePurchases(@NonNull List<Purchase> purchases, boolean forced) {
        // Callbacks receive the full list, pending purchases included, before any filtering.
        callbacks.onPurchasesUpdated(purchases, forced);
        for (Purchase purchase : purchases) {
            // A PENDING purchase grants nothing until Play reports it PURCHASED.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED || !callbacks.isPurchaseValid(purchase, forced)) {
                continue;
            }
            // Overwritten for each purchase that passes, so after the loop it holds the token of
            // the last one.
            callbacks.purchaseToken = purchase.getPurchaseToken();
            for (String sku : purchase.getSkus()) {
                // A purchase can list several SKUs; each is checked and granted on its own.
                if (callbacks.isSkuPurchaseValid(sku, purchase, forced)) {
                    callbacks.onSkuStateChanged(sku, forced);
                }
            }
            if (!purchase.isAcknowledged()) {
                // Play refunds a purchase that stays unacknowledged.
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                // Acknowledgement is asynchronous; its result is reported with the same forced
                // flag, and a failure is only reported.
                billingClient.acknowledgePurchase(params,
                        result -> report(Request.ACKNOWLEDGE_PURCHASE, result.getResponseCode(), forced));
            }
        }
    }

    /**
     * Every code goes to onRequestResult; notifyRequestResult follows only on OK.
     */
    private void report(@NonNull Request identifier, int responseCode, boolean forced) {
        callbacks.onRequestResult(identifier, responseCode, forced);
        if (responseCode == BillingResponseCode.OK) {
            callbacks.notifyRequestResult(identifier, forced);
        }
    }
}
