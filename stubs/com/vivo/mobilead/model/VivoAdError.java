// Stand-in for vivo's ad SDK (not served, no ad server here): why a banner or interstitial failed.
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String mMsg;

    public VivoAdError(String msg) {
        mMsg = msg;
    }

    @Override
    public String toString() {
        return mMsg;
    }
}
