/*
 * Checks that an Amazon purchase adds gems only when the stubbed service reports it paid; the stub
 * answers each request at once on the calling thread, so the balance can be read right after.
 */
package com.syrira.farmstory;

import static com.syrira.farmstory.SlotsAndroidTest.balance;
import static org.junit.Assert.assertEquals;

import com.amazon.inapp.purchasing.PurchasingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HanaAmazonIAPObserverTest {
    @After
    public void setUnpaid() {
        // The paid flag is static in the stub, so it is reset to keep later tests unpaid.
        PurchasingManager.setPaid(false);
    }

    @Test
    public void purchaseIsCreditedOnlyWhenPaid() {
        Robolectric.buildActivity(SlotsAndroid.class).setup();
        int gems = balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID);

        PurchasingManager.initiatePurchaseRequest(HanaGameAssets.GEMS_PACK_1_PRODUCT_ID);
        assertEquals(gems, balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID));

        PurchasingManager.setPaid(true);
        PurchasingManager.initiatePurchaseRequest(HanaGameAssets.GEMS_PACK_1_PRODUCT_ID);
        assertEquals(gems + 10, balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID));
    }
}
