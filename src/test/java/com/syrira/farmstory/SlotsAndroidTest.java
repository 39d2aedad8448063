/*
 * Checks startup: the launcher intent resolves to SlotsAndroid, setup completes the Google
 * inventory query and the Amazon user id request, an Amazon purchase credits coins, and an unknown
 * product credits nothing and leaves the activity running; balance() is shared by the other store
 * tests.
 */
package com.syrira.farmstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.soomla.store.StoreController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SlotsAndroidTest {
    static int balance(String currencyItemId) {
        // Reads the StoreController singleton's in-memory balance; the stub gives 0 for an id
        // never credited.
        return StoreController.getInstance().getCurrencyBalance(currencyItemId);
    }

    @Test
    public void startsFromLauncherWithStoresJoined() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syrira.farmstory");
        assertEquals(SlotsAndroid.class.getName(), launcher.getComponent().getClassName());

        SlotsAndroid activity = Robolectric.buildActivity(SlotsAndroid.class, launcher).setup().get();

        // ShadowLog captures the store's log lines under HanaGoogleStore.TAG.
        assertTrue(ShadowLog.getLogsForTag(HanaGoogleStore.TAG).stream()
                .anyMatch(log -> log.msg.equals("Query inventory was successful.")));
        // The Amazon stub answers synchronously, so a non-null id shows the request was made and
        // answered during setup().
        assertNotNull(activity.amazonIAPUserId);
        int coins = balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID);
        activity.onAmazonItemPurchased(HanaGameAssets.COINS_PACK_1_PRODUCT_ID);
        assertEquals(coins + 2200, balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID));
    }

    @Test
    public void unknownProductCreditsNothing() {
        SlotsAndroid activity = Robolectric.buildActivity(SlotsAndroid.class).setup().get();
        int coins = balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID);
        int gems = balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID);

        activity.onAmazonItemPurchased("com.syrira.farmstory.unknown");

        // Both currencies are checked, since an unknown id must match no pack at all.
        assertEquals(coins, balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID));
        assertEquals(gems, balance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID));
        assertFalse(activity.isFinishing());
    }
}
