// Stand-in for Google Play in-app billing; not Google's code.
// The purchases it owns stand for the Play account, kept for the process. The purchase screen
// takes payment only after a test's own call to setPaid(true); by default it returns unpaid.
// Listeners are answered at once, on the calling thread.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IabHelper {
    private static final String TAG = "IabHelper";

    // Google Play billing response codes
    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    private static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    private static final Map<String, Purchase> sOwned = new LinkedHashMap<String, Purchase>();
    private static boolean sPaid = false;
    private static int sOrderCount = 0;

    private boolean mDebugLog = false;

    // The purchase flow under way: its request code, listener, and the purchase made in it if paid
    private int mRequestCode;
    private OnIabPurchaseFinishedListener mPurchaseListener;
    private Purchase mPurchase;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
    }

    // A test's own call: whether the purchase screen takes payment
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
                new Inventory(sOwned));
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        if (sOwned.containsKey(sku)) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Item already owned."), null);
            return;
        }
        mRequestCode = requestCode;
        mPurchaseListener = listener;
        mPurchase = null;
        if (mDebugLog) {
            Log.d(TAG, "Purchase screen for " + sku + ", paid: " + sPaid);
        }
        act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku), requestCode);
        if (sPaid) {
            mPurchase = new Purchase(sku, "order." + (++sOrderCount), extraData);
            sOwned.put(sku, mPurchase);
        }
    }

    // Reports the purchase flow with this request code; false when there is none
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (mPurchaseListener == null || requestCode != mRequestCode) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        if (mPurchase == null) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), mPurchase);
        }
        return true;
    }

    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        List<IabResult> results = new ArrayList<IabResult>();
        for (Purchase purchase : purchases) {
            results.add(sOwned.remove(purchase.getSku(), purchase)
                    ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                    : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
        }
        listener.onConsumeMultiFinished(purchases, results);
    }

    public void dispose() {
        mPurchaseListener = null;
    }
}
