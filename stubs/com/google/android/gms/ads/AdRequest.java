/*
 * Stand-in for the ad service's request (com.google.android.gms.ads), which is not rebuilt here:
 * no ad is fetched, so it carries nothing, test devices included.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
