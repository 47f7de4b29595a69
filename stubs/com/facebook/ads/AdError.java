// Stand-in for Audience Network's SDK, which no registry serves: why an ad failed.
package com.facebook.ads;

public class AdError {
    public final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
