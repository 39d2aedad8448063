// Stand-in for the store library's virtual currency; not the library's code.
// Only its item id is read: balances are kept under it.
package com.soomla.store.domain.data;

public class VirtualCurrency {
    private final String mItemId;

    public VirtualCurrency(String name, String description, String itemId) {
        mItemId = itemId;
    }

    public String getItemId() {
        return mItemId;
    }
}
