// Stand-in for the store library's currency pack: an amount of one currency sold under a product id;
// not the library's code. Only what crediting a purchase reads is kept.
package com.soomla.store.domain.data;

public class VirtualCurrencyPack {
    private final String mProductId;
    private final int mCurrencyAmount;
    private final VirtualCurrency mCurrency;

    public VirtualCurrencyPack(String name, String description, String itemId, String productId,
                               double price, int currencyAmount, VirtualCurrency currency) {
        mProductId = productId;
        mCurrencyAmount = currencyAmount;
        mCurrency = currency;
    }

    public String getProductId() {
        return mProductId;
    }

    public int getCurrencyAmount() {
        return mCurrencyAmount;
    }

    public VirtualCurrency getCurrency() {
        return mCurrency;
    }
}
