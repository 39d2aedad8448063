// Stand-in for the store library's controller; not the library's code.
// It holds the catalog it is given and the currency balances, in memory.
package com.soomla.store;

import java.util.HashMap;
import java.util.Map;

public class StoreController {
    private static final StoreController sInstance = new StoreController();

    IStoreAssets mStoreAssets;
    final Map<String, Integer> mBalances = new HashMap<String, Integer>();

    public static StoreController getInstance() {
        return sInstance;
    }

    public void initialize(IStoreAssets storeAssets) {
        mStoreAssets = storeAssets;
    }

    public int getCurrencyBalance(String currencyItemId) {
        Integer balance = mBalances.get(currencyItemId);
        return balance == null ? 0 : balance;
    }
}
