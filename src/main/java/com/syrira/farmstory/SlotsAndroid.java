package com.syrira.farmstory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.soomla.store.StoreController;

// The app's start: joins the store catalog, Google Play and the Amazon Appstore.
// The game's screens are drawn by its engine, which is not part of this project.
public class SlotsAndroid extends Activity {
    // Set by HanaAmazonIAPObserver once Amazon answers the user id request
    public String amazonIAPUserId;

    HanaGoogleStore googleStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StoreController.getInstance().initialize(new HanaGameAssets());

        googleStore = new HanaGoogleStore(this, HanaGameAssets.publicKey);
        googleStore.openStore();

        PurchasingManager.registerObserver(new HanaAmazonIAPObserver(this));
    }

    public void onAmazonItemPurchased(String productId) {
        googleStore.provideProduct2User(productId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!googleStore.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        googleStore.closeStore();
        super.onDestroy();
    }
}
