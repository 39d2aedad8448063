/*
 * Drives Google Play purchases through the billing stub: a paid purchase is credited when its
 * result returns, consumed after the success dialog's OK, and purchases left owned at startup are
 * credited or consumed once. The stub keeps owned purchases and the paid flag in static fields, so
 * tests compare coins with a balance read at their start and leave nothing owned.
 */
package com.syrira.farmstory;

import static com.syrira.farmstory.SlotsAndroidTest.balance;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HanaGoogleStoreTest {
    private static final String COINS_PACK = HanaGameAssets.COINS_PACK_1_PRODUCT_ID;

    @After
    public void setUnpaid() {
        // Resets the stub's static paid flag so later tests start unpaid.
        IabHelper.setPaid(false);
    }

    private static int coins() {
        return balance(HanaGameAssets.COINS_CURRENCY_ITEM_ID);
    }

    private static SlotsAndroid start() {
        return Robolectric.buildActivity(SlotsAndroid.class).setup().get();
    }

    // The purchase screen closes and its result comes back to the activity
    private static void closePurchaseScreen(SlotsAndroid activity) {
        ShadowActivity shadow = shadowOf(activity);
        // Returns the started purchase intent with RESULT_OK to onActivityResult; the stub ignores
        // the result code and reports paid or canceled from setPaid.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    private static AlertDialog purchaseSucceededDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Purchase succeeded", shadowOf(dialog).getTitle());
        return dialog;
    }

    private static void assertOrderProcessed() {
        // The latest dialog is expected to be a ProgressDialog already dismissed when consuming
        // ends.
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
    }

    private static List<Purchase> owned() {
        List<Purchase> purchases = new ArrayList<Purchase>();
        // The stub answers on the calling thread, so purchases is filled before return; it ignores
        // the null context and key.
        new IabHelper(null, null).queryInventoryAsync((result, inventory) -> {
            for (String sku : inventory.getAllOwnedSkus()) {
                purchases.add(inventory.getPurchase(sku));
            }
        });
        return purchases;
    }

    @Test
    public void paidPurchaseIsCreditedOnceThenConsumedOnOk() {
        IabHelper.setPaid(true);
        SlotsAndroid activity = start();
        int coins = coins();

        activity.googleStore.buyConsumableItem(COINS_PACK);
        closePurchaseScreen(activity);
        assertEquals(coins + 2200, coins());

        purchaseSucceededDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertOrderProcessed();
        assertEquals(coins + 2200, coins());
        assertTrue(owned().isEmpty());

        // An owned sku makes the stub answer Item already owned without a screen, so a started
        // screen proves the consume removed it.
        IabHelper.setPaid(false);
        activity.googleStore.buyConsumableItem(COINS_PACK);
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void unpaidPurchaseCreditsNothing() {
        SlotsAndroid activity = start();
        int coins = coins();

        activity.googleStore.buyConsumableItem(COINS_PACK);
        closePurchaseScreen(activity);

        // Unpaid, the stub reports User canceled, so there is no credit and no success dialog.
        assertEquals(coins, coins());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void alreadyOwnedItemIsConsumedWithoutSecondCredit() {
        IabHelper.setPaid(true);
        SlotsAndroid activity = start();
        int coins = coins();
        activity.googleStore.buyConsumableItem(COINS_PACK);
        closePurchaseScreen(activity);
        purchaseSucceededDialog(); // not confirmed, so not consumed

        // Still owned, so the stub starts no screen; the store is expected to consume the earlier
        // purchase and credit nothing more.
        activity.googleStore.buyConsumableItem(COINS_PACK);

        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertOrderProcessed();
        assertEquals(coins + 2200, coins());
        assertTrue(owned().isEmpty());
    }

    @Test
    public void ownedPurchasesAreRestoredOnOpenOncePerOrder() {
        IabHelper.setPaid(true);
        int coins = coins();
        ActivityController<SlotsAndroid> closed = Robolectric.buildActivity(SlotsAndroid.class).setup();
        closed.get().googleStore.buyConsumableItem(COINS_PACK); // the result never comes back
        // The purchase stays in the stub's static owned map, uncredited, for the next start's
        // inventory query.
        closed.pause().stop().destroy();

        start();
        assertEquals(coins + 2200, coins());
        purchaseSucceededDialog();
        assertTrue(owned().isEmpty());

        // credited but not consumed when the app closed: the next start consumes it, credits nothing
        closed = Robolectric.buildActivity(SlotsAndroid.class).setup();
        closed.get().googleStore.buyConsumableItem(COINS_PACK);
        closePurchaseScreen(closed.get());
        closed.pause().stop().destroy();
        start();
        // 4400 is two packs of 2200: the first order credited on restart, the second on its
        // return, neither again.
        assertEquals(coins + 4400, coins());
        assertTrue(owned().isEmpty());
    }

    @Test
    public void purchaseWithAnotherPayloadIsNeitherCreditedNorConsumed() {
        IabHelper.setPaid(true);
        SlotsAndroid activity = start();
        IabHelper otherApp = new IabHelper(activity, null);
        // With paid on, the stub records this purchase as owned at launch, carrying the foreign
        // payload.
        otherApp.launchPurchaseFlow(activity, COINS_PACK, 1, (result, purchase) -> { }, "another payload");
        int coins = coins();

        // A fresh start queries inventory and must skip this purchase: no credit, and it stays
        // owned.
        start();

        assertEquals(coins, coins());
        List<Purchase> owned = owned();
        assertEquals(1, owned.size());
        // Consumes it so the static owned map carries nothing into later tests.
        otherApp.consumeAsync(owned, (purchases, results) -> { });
    }
}
