// Stand-in for the ad service's AdListener (no registry serves it and an ad service is not rebuilt):
// only the member that the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
