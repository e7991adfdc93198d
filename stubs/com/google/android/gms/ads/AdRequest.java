// Stand-in for the ad service's AdRequest (no registry serves it and an ad service is not rebuilt):
// a request that nothing ever loads.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        /**
         * The device id is dropped, unlike the library's builder, which records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
