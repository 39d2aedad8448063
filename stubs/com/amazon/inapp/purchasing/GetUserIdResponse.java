// Stand-in for the Amazon Appstore's answer to a user id request; not Amazon's code.
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {
    public enum GetUserIdRequestStatus { SUCCESSFUL }

    private final String mRequestId;
    private final GetUserIdRequestStatus mStatus;
    private final String mUserId;

    GetUserIdResponse(String requestId, GetUserIdRequestStatus status, String userId) {
        mRequestId = requestId;
        mStatus = status;
        mUserId = userId;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public GetUserIdRequestStatus getUserIdRequestStatus() {
        return mStatus;
    }

    public String getUserId() {
        return mUserId;
    }
}
