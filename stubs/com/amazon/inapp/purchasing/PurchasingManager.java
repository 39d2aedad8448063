// Stand-in for the Amazon Appstore's purchasing service; not Amazon's code.
// It answers the registered observer at once. A purchase goes through only after a test's own
// call to setPaid(true); by default it fails.
package com.amazon.inapp.purchasing;

import java.util.UUID;

public final class PurchasingManager {
    private static final String sUserId = UUID.randomUUID().toString();
    private static BasePurchasingObserver sObserver;
    private static boolean sPaid = false;
    private static int sRequestCount = 0;

    // A test's own call: whether purchases are paid
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static void registerObserver(BasePurchasingObserver observer) {
        sObserver = observer;
        observer.onSdkAvailable(true);
    }

    public static String initiateGetUserIdRequest() {
        String requestId = String.valueOf(++sRequestCount);
        sObserver.onGetUserIdResponse(new GetUserIdResponse(requestId,
                GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, sUserId));
        return requestId;
    }

    public static String initiatePurchaseRequest(String sku) {
        String requestId = String.valueOf(++sRequestCount);
        sObserver.onPurchaseResponse(sPaid
                ? new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL, new Receipt(sku))
                : new PurchaseResponse(PurchaseResponse.PurchaseRequestStatus.FAILED, null));
        return requestId;
    }
}
