// Stand-in for Google Play in-app billing's purchase of one item; not Google's code.
package com.android.vending.billing.util;

public class Purchase {
    private final String mSku;
    private final String mOrderId;
    private final String mDeveloperPayload;

    /**
     * Takes fields directly, where the billing helper's Purchase parses purchase JSON.
     */
    Purchase(String sku, String orderId, String developerPayload) {
        mSku = sku;
        mOrderId = orderId;
        mDeveloperPayload = developerPayload;
    }

    public String getSku() {
        return mSku;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    @Override
    public String toString() {
        return "Purchase " + mOrderId + " of " + mSku;
    }
}
