// Stand-in for the Amazon Appstore's receipt of a purchase; not Amazon's code.
package com.amazon.inapp.purchasing;

public class Receipt {
    private final String mSku;

    Receipt(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
