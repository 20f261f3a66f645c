// Stand-in for the unserved Tencent GDT ad SDK (com.qq.e): plain local ads, never touches a network.
package com.qq.e.ads.cfg;

/**
 * How video ads play; the stand-in serves no video ads.
 */
public class VideoOption {
    private int autoPlayPolicy;
    private boolean autoPlayMuted = true;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
