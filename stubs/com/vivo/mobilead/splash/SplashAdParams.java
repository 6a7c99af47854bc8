// Stand-in for vivo's ad SDK (not served, no ad server here): the ad position to load.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    final String positionId;

    SplashAdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final String mPositionId;

        public Builder(String positionId) {
            mPositionId = positionId;
        }

        /** Nothing is fetched here, so no fetch can time out. */
        public Builder setFetchTimeout(int timeoutMs) {
            return this;
        }

        /** The placeholder fills the screen in either orientation. */
        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(mPositionId);
        }
    }
}
