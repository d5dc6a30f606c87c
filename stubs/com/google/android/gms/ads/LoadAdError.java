/** Stand-in for the ad SDK's LoadAdError: every load in the stand-in fails with one of these. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
