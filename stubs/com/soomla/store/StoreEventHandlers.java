// Stand-in for the store library's event handlers; not the library's code.
// A market purchase credits the catalog's currency pack with that product id.
package com.soomla.store;

import android.util.Log;

import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCurrencyPack;

public class StoreEventHandlers {
    private static final String TAG = "StoreEventHandlers";
    private static final StoreEventHandlers sInstance = new StoreEventHandlers();

    public static StoreEventHandlers getInstance() {
        return sInstance;
    }

    /**
     * Unlike the store library, which passes the purchase on to registered handlers, this stub
     * itself adds the first matching pack's amount to its currency's balance.
     */
    public void onMarketPurchase(GoogleMarketItem googleMarketItem) {
        StoreController store = StoreController.getInstance();
        for (VirtualCurrencyPack pack : store.mStoreAssets.getVirtualCurrencyPacks()) {
            if (pack.getProductId().equals(googleMarketItem.getProductId())) {
                String currencyItemId = pack.getCurrency().getItemId();
                int balance = store.getCurrencyBalance(currencyItemId) + pack.getCurrencyAmount();
                store.mBalances.put(currencyItemId, balance);
                Log.d(TAG, pack.getProductId() + " credited: " + currencyItemId + " balance " + balance);
                return;
            }
        }
        throw new IllegalArgumentException("No currency pack has product id " + googleMarketItem.getProductId());
    }
}
