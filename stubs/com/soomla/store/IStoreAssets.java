// Stand-in for the store library's catalog interface (what HanaGameAssets implements); not the library's code.
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

public interface IStoreAssets {
    VirtualCategory[] getVirtualCategories();

    VirtualCurrency[] getVirtualCurrencies();

    VirtualGood[] getVirtualGoods();

    VirtualCurrencyPack[] getVirtualCurrencyPacks();

    GoogleMarketItem[] getGoogleManagedItems();
}
