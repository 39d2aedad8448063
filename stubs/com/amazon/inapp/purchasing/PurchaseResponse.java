// Stand-in for the Amazon Appstore's answer to a purchase request; not Amazon's code.
package com.amazon.inapp.purchasing;

public class PurchaseResponse {
    public enum PurchaseRequestStatus { SUCCESSFUL, FAILED }

    private final PurchaseRequestStatus mStatus;
    private final Receipt mReceipt;

    PurchaseResponse(PurchaseRequestStatus status, Receipt receipt) {
        mStatus = status;
        mReceipt = receipt;
    }

    public PurchaseRequestStatus getPurchaseRequestStatus() {
        return mStatus;
    }

    public Receipt getReceipt() {
        return mReceipt;
    }
}
