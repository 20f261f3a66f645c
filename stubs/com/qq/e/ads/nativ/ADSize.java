// Stand-in for the unserved Tencent GDT ad SDK (com.qq.e): plain local ads, never touches a network.
package com.qq.e.ads.nativ;

/**
 * Size of an express ad view in dp, or -1 (full width) / -2 (auto height).
 */
public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
