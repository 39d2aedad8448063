// Stand-in for Google Play in-app billing's result of an operation; not Google's code.
package com.android.vending.billing.util;

public class IabResult {
    public final int responseCode;
    private final String mMessage;

    public IabResult(int response, String message) {
        responseCode = response;
        mMessage = message;
    }

    public int getResponse() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + mMessage + " (response " + responseCode + ")";
    }
}
