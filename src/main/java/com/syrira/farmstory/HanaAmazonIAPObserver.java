/*
 * Receives asynchronous callbacks from the Amazon in-app purchasing SDK for a SlotsAndroid
 * activity. When the SDK reports that it is available, a user-id request starts, and its response
 * stores the id on the activity. Each successful purchase response passes the receipt's SKU to the
 * activity. Item-data responses are ignored.
 */
package com.syrira.farmstory;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

public class HanaAmazonIAPObserver extends BasePurchasingObserver {
    private static final String TAG = "Amazon-IAP";
    private final SlotsAndroid baseActivity;

	public HanaAmazonIAPObserver(SlotsAndroid parentActivity) {
		super(parentActivity);
		baseActivity = parentActivity;
	}


	@Override
	public void onGetUserIdResponse(final GetUserIdResponse getUserIdResponse) {
		Log.v(TAG, "onGetUserIdResponse recieved: Response -" + getUserIdResponse);
		Log.v(TAG, "UserId:" + getUserIdResponse.getUserId());
		Log.v(TAG, "RequestId:" + getUserIdResponse.getRequestId());
		Log.v(TAG, "IdRequestStatus:" + getUserIdResponse.getUserIdRequestStatus());
		
		// The field stays unset until this callback runs, and it holds whatever id the response
		// carries, whatever its status.
		baseActivity.amazonIAPUserId = getUserIdResponse.getUserId();
	}

	@Override
	public void onItemDataResponse(final ItemDataResponse itemDataResponse) {

	}

	@Override
	public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {
		Log.v(TAG, "onPurchaseResponse recieved");
		Log.v(TAG, "PurchaseRequestStatus:" + purchaseResponse.getPurchaseRequestStatus());
		
		// Only a SUCCESSFUL status delivers anything; any other status is just logged above, and
		// no receipt is read.
		if(purchaseResponse.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL)
		{
			Receipt receipt = purchaseResponse.getReceipt();
			String productId = receipt.getSku(); 
			Log.v(TAG, "Successfuly purchased " +productId);
			
			baseActivity.onAmazonItemPurchased(productId);
			
		}		
	}
	@Override
	public void onSdkAvailable(final boolean isSandboxMode) {
		Log.v(TAG, "onSdkAvailable recieved: Response -" + isSandboxMode);
		// Starts the user-id request, whose answer arrives later through onGetUserIdResponse.
		PurchasingManager.initiateGetUserIdRequest();
	}

}
