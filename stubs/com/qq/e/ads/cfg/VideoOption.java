// Stand-in for the unserved Tencent GDT ad SDK (com.qq.e): plain local ads, never touches a network.
package com.qq.e.ads.cfg;

/**
 * How video ads play; the stand-in serves no video ads, so the options change nothing.
 */
public class VideoOption {
    public static class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
