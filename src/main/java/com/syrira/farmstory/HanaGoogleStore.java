/*
 * Wraps the Google Play in-app billing helper (IabHelper) to buy and consume one-time items and
 * credit them to the Soomla store. openStore must run first: it creates the helper and, once
 * asynchronous setup succeeds, queries the inventory. Purchases, inventory queries and consumption
 * each finish in a listener. All three pass verified purchases to provideProduct2UserNoDuplicate,
 * which records each order id in the activity's private preferences so that an order is credited
 * at most once, even when several paths see it. The activity must forward activity results to
 * handleActivityResult to finish a purchase flow.
 */
package com.syrira.farmstory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.soomla.store.StoreEventHandlers;
import com.soomla.store.domain.data.GoogleMarketItem;

import java.util.ArrayList;
import java.util.List;

public class HanaGoogleStore {
    // Debug tag, for logging
    static final String TAG = "HanaGoogleStore";

    /**
     * The same code marks the purchase result that the activity later forwards through
     * handleActivityResult.
     */
    static final int RC_REQUEST = 12388; // (arbitrary) request code for the purchase flow

    // Developer payload attached to every purchase and checked on return
    static final String mPayload = "iwantbillions888";

    /**
     * Holds the wait dialog from setIAPWaitScreen(true) until setIAPWaitScreen(false); null means
     * none is showing.
     */
    private ProgressDialog iapProgressDialog = null;

    // The helper object
    private IabHelper mHelper;
    private String mBase64PublicKey;

    private Context mContext;

    private Activity mainActivity;

    /**
     * The activity is kept for purchase flows, dialogs and preferences, and its application
     * context for the billing helper and toasts. mHelper stays null until openStore runs.
     */
    public HanaGoogleStore(Activity ctx, String key) {
        mainActivity = ctx;
        mContext = ctx.getApplicationContext();
        mBase64PublicKey = key;
    }

    // load store
    public void openStore() {
        // Create the helper, passing it our context and the public key to verify signatures with
        mHelper = new IabHelper(mContext, mBase64PublicKey);

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(false);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                // On failure the error is only logged and no inventory query is started.
                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");
                // Querying at startup lets verified purchases left unconsumed by an earlier
                // session be credited and consumed through mGotInventoryListener.
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });
    }

    // user launches purchase flow for a one-time (inapp) consumable item.
    public void buyConsumableItem(String iapid) {
        // mHelper is null before openStore and after closeStore. The outcome arrives in
        // mConsumablePurchaseFinishedListener.
        Log.d(TAG, "Launching purchase flow for consumable item " + iapid);

        String payload = mPayload;
        mHelper.launchPurchaseFlow(mainActivity, iapid, RC_REQUEST, mConsumablePurchaseFinishedListener, payload);
    }

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mConsumablePurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d(TAG, "Purchase finished: " + result + ", purchase: "
					+ purchase);

			// Any failure ends here. For the already-owned case, the inventory query below
			// consumes the old order instead.
			if (result.isFailure()) {
				complain("Error purchasing: " + result);

				// Item already owned: consume the earlier order so it can be bought again
				if (result.getResponse() == 7
						|| result.responseCode == 7) {
					Log.d(TAG,
							"Query inventory to get and consume already owned item. Then user can purchase again...");
					// The wait screen is created on the UI thread before the query.
					// mGotInventoryListener dismisses it when the query fails or nothing is left
					// to consume; otherwise mConsumeMultiFinishedListener does.
					mainActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							setIAPWaitScreen(true, "Please wait",
									"Processing previous uncompleted order.");
							mHelper.queryInventoryAsync(mGotInventoryListener);
						}
					});
				}

				return;
			}
			else if (!verifyDeveloperPayload(purchase)) {
				// A purchase whose payload does not match mPayload is neither credited nor
				// consumed.
				complain("Error purchasing. Authenticity verification failed.");
				return;
			}

			// Crediting comes before consumption and records the order id, so the consume callback
			// or a later inventory query that sees the same order skips it.
			Log.d(TAG, "Purchase successful. Providing to user. Start consuming.");

			// Reward the user before consuming
			provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());

			// consumeAsync takes a list, so the single purchase is wrapped, and it shares
			// mConsumeMultiFinishedListener with the inventory cleanup.
			final List<Purchase> purchases = new ArrayList<Purchase>();
			purchases.add(purchase);

			mainActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							mainActivity);
					builder.setTitle("Purchase succeeded");
					builder.setMessage("Thank you!");
					builder.setCancelable(false);
					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();
									Log.d(TAG,
											"Start consuming.");
									setIAPWaitScreen(true, "Processing order","Please wait...");
									// Consumption waits until the user taps OK. The dialog is not
									// cancellable, so OK is the only way to get here.
									mHelper.consumeAsync(purchases,
											mConsumeMultiFinishedListener);
								}
							});

					AlertDialog alert = builder.create();
					alert.show();
				}
			});
		}

	};

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        // Reached after openStore's setup and after an already-owned purchase error.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Is it a failure?
            if (result.isFailure()) {
                setIAPWaitScreen(false, null, null);
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            // Becomes true if any owned purchase is credited during this query. It decides whether
            // the thank-you dialog appears.
            boolean itemProvided = false;

            final List<Purchase> purchases = new ArrayList<Purchase>();
            List<String> ownedSkus = inventory.getAllOwnedSkus();
            for (String sku : ownedSkus) {
                Log.d(TAG, sku + " is owned, will reward user if it hasn't been rewarded, then consume it");
                Purchase purchase = inventory.getPurchase(sku);
                // An owned SKU whose purchase is missing or carries another payload is skipped
                // entirely: it is neither credited nor consumed.
                if (purchase != null && verifyDeveloperPayload(purchase)) {
                    purchases.add(purchase);
                    boolean provided = provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
                    if(itemProvided || provided){
                    	itemProvided = true;
                    }
                } else {
                    Log.d(TAG, sku + " is owned, but failed to get purchase details or verify developer load");
                }
            }

            if (itemProvided) {
            	showAlertDialog("Purchase succeeded", "Thank you!");
			}
            // Every verified purchase is consumed, whether it was credited now or earlier, so it
            // can be bought again. The wait screen then closes in mConsumeMultiFinishedListener,
            // or here when there is nothing to consume.
            if (purchases.size() > 0) {
				//The following maybe needed to consume old items in IAP
				mainActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						mHelper.consumeAsync(purchases,
								mConsumeMultiFinishedListener);
					}
				});
            }
            else{
            	setIAPWaitScreen(false, null, null);
            }
        }
    };

    // Callback for when consumption is finished
	IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener() {
		public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
			// Closes any wait screen first, since this is the final step of both the purchase path
			// and the inventory path.
			setIAPWaitScreen(false, null, null);
			
			boolean foundSuccess = false;
			boolean itemProvided = false;
			for(int i = 0; i < purchases.size(); i++) {
				Purchase purchase = purchases.get(i);
				// results is read at the same index as purchases, so the two lists are expected to
				// match in length and order.
				IabResult result = results.get(i);
				Log.d(TAG, "Consumption callback. Purchase: " + purchase + ", result: " + result);
				if (result.isSuccess()) {
					// successfully consumed, so we apply the effects of the item in our
					// game world's logic.
					Log.d(TAG, "Consumption successful. Try provisioning again in case we failed before");
					// This usually returns false, because the order was credited before
					// consumption. It returns true only if no flag was recorded for this order id.
					boolean provided = provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
					if(itemProvided || provided){
						itemProvided = true;
					}
					foundSuccess = true;
				}
				else {
					complain("Error while consuming: " + result);
				}
			}
			
			// For example, two consumed purchases that were both already credited give
			// foundSuccess true and itemProvided false, so only the toast shows. If every
			// consumption failed, only the logged errors remain.
			if (foundSuccess) {
				if (itemProvided) {
					showAlertDialog("Purchase succeeded", "Thank you!");
				}
				else {
					//As long as consumption was successful, show order processed toast. 
					Toast toast = Toast.makeText(mContext, "Order processed.", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
		}
	};

    // Rewards the item once per order id; returns true if it was provided now
    public boolean provideProduct2UserNoDuplicate(String itemsku, String orderid){
		// Order ids are used directly as preference keys. A missing key reads as false, meaning
		// the order has not been provided yet.
		boolean hasProvided = GetBoolPreferences(orderid);
		
		if (!hasProvided){
			// The flag is committed before crediting, so an exception inside provideProduct2User
			// still leaves the order marked.
			SavePreferences(orderid, true);
			
			provideProduct2User(itemsku);

			Log.d(TAG, itemsku + " orderid: " + orderid + " is just provided");
			
			return true;
		}
		Log.d(TAG, itemsku + " orderid: " + orderid + " has been provided before. Skipped");
		return false;
    }

    public void provideProduct2User(String itemsku) {
    	try {
			// Only the SKU is set. Soomla's handlers receive the purchase as a market purchase.
			// Any exception is printed and swallowed, so the caller still returns true.
			GoogleMarketItem googleMarketItem = new GoogleMarketItem(itemsku, null);
			StoreEventHandlers.getInstance().onMarketPurchase(googleMarketItem);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void closeStore() {
        Log.d(TAG, "Destroying helper.");
        // Tolerates a call before openStore or a repeated call. Afterwards openStore must run
        // again before any purchase or forwarded result.
        if (mHelper != null) {
            mHelper.dispose();
        }
        mHelper = null;
    }

    void complain(String message) {
        Log.e(TAG, "**** HanaGoogleStore Error: " + message);
    }

    public void showAlertDialog(final String title, final String message) {
    	mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    	dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
    }

    public void setIAPWaitScreen(boolean bShow, String title, String message){
		if(bShow){
			// An existing dialog is reused, so the title and message of a later call are ignored
			// until setIAPWaitScreen(false) clears it.
			if (iapProgressDialog == null){
				iapProgressDialog = new ProgressDialog(mainActivity);
				iapProgressDialog.setTitle(title);
	            iapProgressDialog.setMessage(message);
	            iapProgressDialog.setCancelable(false);
	            iapProgressDialog.setIndeterminate(true);
			}
            iapProgressDialog.show();
		} else if(iapProgressDialog != null){
			// Clearing the reference lets the next show build a fresh dialog with the new texts.
			iapProgressDialog.dismiss();
			iapProgressDialog = null;
		}
    }

	boolean verifyDeveloperPayload(Purchase purchase) {
		String payload = purchase.getDeveloperPayload();
		
		// Only purchases carrying our payload are accepted
		if(payload != null) 
		{
			// Requires an exact, case-sensitive match; a null payload falls through to false.
			if(payload.compareTo(mPayload) == 0) {
				return true;
			}
		}

		return false;
	}
	
	public void SavePreferences(String key, boolean value){
        SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the provided flag is stored before the item is credited.
        editor.commit();
    }
    
    public boolean GetBoolPreferences(String key){
    	SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
    	boolean value = sharedPreferences.getBoolean(key, false);
        return value;
    }

    // Listens for the onActivityResult event
    public boolean handleActivityResult (int requestCode, int resultCode, Intent data) {
    	// Needs a live mHelper, that is, openStore called and closeStore not yet called. Returns
    	// the helper's verdict on whether it handled the result.
    	return mHelper.handleActivityResult(requestCode, resultCode, data);
    }

}
