/*
 * Tests the helper under Robolectric by putting FakePlay into its private billingClient field and
 * writing every callback, in order, into Recorder.log as short strings. FakePlay answers every
 * listener synchronously, so each expected log shows the exact nesting of calls, such as an
 * acknowledgement report landing between two SKU grants. The tests cover a failed connection,
 * matching details to SKUs, loading owned purchases on connect, and the results of a buy and a
 * cancel.
 */
package com.app.billing.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.android.billingclient.api.*;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingClientHelperTest {

    /** Test stand-in for Play: knows some SKUs, owns some purchases, and records what is acknowledged. */
    static class FakePlay extends BillingClient {
        /**
         * Details that querySkuDetailsAsync may return.
         */
        final List<SkuDetails> known = new ArrayList<>();
        /**
         * Returned as-is by queryPurchasesAsync.
         */
        final List<Purchase> owned = new ArrayList<>();
        /**
         * Tokens in the order acknowledgePurchase received them.
         */
        final List<String> acknowledged = new ArrayList<>();

        static BillingResult result(int code) {
            return BillingResult.newBuilder().setResponseCode(code).build();
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            List<SkuDetails> found = new ArrayList<>();
            for (SkuDetails details : known) {
                // Filters on both the requested SKUs and the type, so a subs entry for an SKU
                // never reaches a helper that asks for INAPP.
                if (params.getSkusList().contains(details.getSku()) && params.getSkuType().equals(details.getType())) {
                    found.add(details);
                }
            }
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            // The token is recorded before the listener runs, so it is present even when the test
            // checks it right after the call.
            acknowledged.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
        }

        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { l.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned); }
        /**
         * Setup always succeeds, so startConnection on a helper built by helper() always runs both
         * follow-up queries.
         */
        @Override public void startConnection(BillingClientStateListener l) { l.onBillingSetupFinished(result(BillingResponseCode.OK)); }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { return result(BillingResponseCode.OK); }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.OK); }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { }
        @Override public boolean isReady() { return true; }
    }

    /** Records every event; accepts purchases only where a test says so. */
    static class Recorder extends BillingCallbacks {
        final List<String> log = new ArrayList<>();
        /**
         * When true, every purchase and SKU check passes; when false, the decision falls to
         * BillingCallbacks' own checks.
         */
        boolean accept;

        @Override public void onRequestResult(BillingClientHelper.Request id, int code, boolean forced) { log.add(id + " " + code + " " + forced); }
        @Override public void notifyRequestResult(BillingClientHelper.Request id, boolean forced) { log.add("notify " + id); }
        @Override public void onSkuStateChanged(String sku, boolean forced) { log.add("state " + sku + " " + forced); }
        @Override public void onPurchasesUpdated(List<Purchase> purchases, boolean forced) { log.add("purchases " + purchases.size() + " " + forced); }
        @Override public void reset() { log.add("reset"); }
        @Override public void setConnected(boolean connected) { log.add("connected " + connected); }
        @Override public boolean isPurchaseValid(Purchase p, boolean forced) { return accept || super.isPurchaseValid(p, forced); }
        @Override public boolean isSkuPurchaseValid(String sku, Purchase p, boolean forced) { return accept || super.isSkuPurchaseValid(sku, p, forced); }

        @Override
        public void onSkuDetailsLoaded(String sku, List<SkuDetails> detailsList, boolean forced) {
            List<String> found = new ArrayList<>();
            detailsList.forEach(details -> found.add(details.getSku()));
            log.add("details " + sku + " " + found);
        }
    }

    /**
     * JUnit makes a new test instance per test, so each test starts with empty lists, but helpers
     * within one test share them and acknowledged grows across them.
     */
    private final FakePlay play = new FakePlay();

    private BillingClientHelper helper(Recorder recorder) {
        BillingClientHelper helper = new BillingClientHelper(RuntimeEnvironment.getApplication(),
                Arrays.asList("gold", "gems", "ghost"), recorder);
        // Replaces the client built in the constructor; FakePlay has no purchase listener, so
        // tests call onPurchasesUpdated on the helper directly.
        ReflectionHelpers.setField(helper, "billingClient", play);
        return helper;
    }

    /**
     * Builds the JSON that Purchase parses for SKU, token, state and acknowledged flag; the
     * signature is not checked by the code shown.
     */
    private static Purchase purchase(String sku, String token, int state, boolean acknowledged) throws JSONException {
        return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}", "signature");
    }

    private static SkuDetails details(String sku, String type) throws JSONException {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price\":\"1\"}");
    }

    @Test
    public void connectingWithoutPlayStoreReportsUnavailableAndQueriesNothing() {
        Recorder recorder = new Recorder();
        // Built without helper(), so the library's own client runs and the test expects
        // BILLING_UNAVAILABLE: no notify line follows, and neither query starts.
        new BillingClientHelper(RuntimeEnvironment.getApplication(), Arrays.asList("gold"), recorder).startConnection();
        assertEquals(Arrays.asList("connected false", "START_CONNECTION " + BillingClient.BillingResponseCode.BILLING_UNAVAILABLE + " false"),
                recorder.log);
    }

    @Test
    public void skuDetailsGoToTheirOwnSku() throws JSONException {
        Recorder recorder = new Recorder();
        // Play lists gems before gold, yet the log follows the helper's order gold, gems, ghost;
        // the subs entry for gold is filtered out, and ghost gets an empty list.
        play.known.addAll(Arrays.asList(details("gems", "inapp"), details("gold", "inapp"), details("gold", "subs")));
        helper(recorder).querySkuDetails(true);
        assertEquals(Arrays.asList("details gold [gold]", "details gems [gems]", "details ghost []",
                "QUERY_SKU_DETAILS 0 true", "notify QUERY_SKU_DETAILS"), recorder.log);
    }

    @Test
    public void connectingLoadsOwnedPurchasesAndGrantsOnlyValidPurchasedOnes() throws JSONException {
        Recorder recorder = new Recorder();
        recorder.accept = true;
        // Play's purchaseState 0 is PURCHASED, 4 is PENDING.
        play.owned.addAll(Arrays.asList(purchase("gold", "t1", 0, false), purchase("gems", "t2", 4, false),
                purchase("ghost", "t3", 0, true)));
        helper(recorder).startConnection();
        // gold passes and is granted, and its acknowledgement is logged before ghost is handled
        // because FakePlay answers at once; gems is PENDING and is skipped; ghost is granted but
        // already acknowledged.
        assertEquals(Arrays.asList("connected true", "START_CONNECTION 0 false", "notify START_CONNECTION",
                "details gold []", "details gems []", "details ghost []",
                "QUERY_SKU_DETAILS 0 false", "notify QUERY_SKU_DETAILS",
                "reset", "purchases 3 false", "state gold false", "ACKNOWLEDGE_PURCHASE 0 false",
                "notify ACKNOWLEDGE_PURCHASE", "state ghost false", "QUERY_PURCHASES 0 false", "notify QUERY_PURCHASES"),
                recorder.log);
        // t3 wins because ghost is the last purchase granted and the token is overwritten each
        // time.
        assertEquals("t3", recorder.purchaseToken);
        assertEquals(Arrays.asList("t1"), play.acknowledged);

        Recorder base = new Recorder();
        // With accept left false, the expected log requires the default checks to reject all three
        // purchases: no state lines, no token, and no new acknowledgement.
        helper(base).queryPurchases(true);
        assertEquals(Arrays.asList("reset", "purchases 3 true", "QUERY_PURCHASES 0 true", "notify QUERY_PURCHASES"), base.log);
        assertNull(base.purchaseToken);
        assertEquals(Arrays.asList("t1"), play.acknowledged);
    }

    @Test
    public void buyingGrantsPlaysAnswerAsForcedAndCancelGrantsNothing() throws JSONException {
        Recorder recorder = new Recorder();
        recorder.accept = true;
        BillingClientHelper helper = helper(recorder);
        // FakePlay returns OK at once, giving the first LAUNCH_BILLING_FLOW line and its notify.
        helper.launchBillingFlow(Robolectric.buildActivity(Activity.class).get(), details("gold", "inapp"));
        helper.onPurchasesUpdated(FakePlay.result(BillingClient.BillingResponseCode.OK), Arrays.asList(purchase("gold", "t1", 0, false)));
        // A cancel with a null list grants nothing and logs its code without a notify line.
        helper.onPurchasesUpdated(FakePlay.result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        assertEquals(Arrays.asList("LAUNCH_BILLING_FLOW 0 true", "notify LAUNCH_BILLING_FLOW",
                "purchases 1 true", "state gold true", "ACKNOWLEDGE_PURCHASE 0 true", "notify ACKNOWLEDGE_PURCHASE",
                "LAUNCH_BILLING_FLOW 0 true", "notify LAUNCH_BILLING_FLOW",
                "LAUNCH_BILLING_FLOW " + BillingClient.BillingResponseCode.USER_CANCELED + " true"), recorder.log);
        assertEquals("t1", recorder.purchaseToken);
        assertEquals(Arrays.asList("t1"), play.acknowledged);
    }
}
