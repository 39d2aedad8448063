// Stand-in for the store library's Google Play item; not the library's code.
// Only its product id is read.
package com.soomla.store.domain.data;

public class GoogleMarketItem {
    private final String mProductId;

    public GoogleMarketItem(String productId, Boolean managed) {
        mProductId = productId;
    }

    public String getProductId() {
        return mProductId;
    }
}
