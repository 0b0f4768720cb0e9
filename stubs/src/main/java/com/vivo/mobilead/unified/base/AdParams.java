package com.vivo.mobilead.unified.base;

/** Stand-in for the vivo ad SDK's ad request parameters: the builder stores what it is given. */
public class AdParams {
    /**
     * Only positionId is ever read, to refuse a blank one. The rest have no effect here, unlike in
     * the vivo SDK.
     */
    String positionId;
    String wxAppid;
    int refreshIntervalSeconds;
    int floorPrice;
    int videoPolicy;
    int fetchTimeout;
    int splashOrientation;

    public static class Builder {
        private final AdParams params = new AdParams();

        public Builder(String positionId) {
            params.positionId = positionId;
        }

        public Builder setWxAppid(String wxAppid) {
            params.wxAppid = wxAppid;
            return this;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setFloorPrice(int floorPrice) {
            params.floorPrice = floorPrice;
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            params.videoPolicy = videoPolicy;
            return this;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.splashOrientation = orientation;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
