/*
 * Immutable width and height pair, set once in the constructor, which SampleCustomEventBanner
 * copies from the requested AdSize.
 */
package com.galtetec.admobsdk.sample;

/**
 * 广告尺寸
 * <p>
 * 用于包装广告的显示宽度和高度。
 */
public class AdDimensions {
    private final int width;
    private final int height;

    public AdDimensions(int width, int height) {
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
