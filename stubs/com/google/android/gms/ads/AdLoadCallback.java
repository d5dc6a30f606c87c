/** Stand-in for the ad SDK's AdLoadCallback: shared base of the load callbacks; loads only ever fail. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
