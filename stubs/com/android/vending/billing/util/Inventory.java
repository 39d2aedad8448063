// Stand-in for Google Play in-app billing's inventory: the purchases owned when it was queried; not Google's code.
package com.android.vending.billing.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> mPurchaseMap;

    Inventory(Map<String, Purchase> owned) {
        mPurchaseMap = new LinkedHashMap<String, Purchase>(owned);
    }

    public List<String> getAllOwnedSkus() {
        return new ArrayList<String>(mPurchaseMap.keySet());
    }

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }
}
