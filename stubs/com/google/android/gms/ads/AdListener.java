/* Stand-in for the Mobile Ads SDK (not served here): nothing ever loads. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
