// Stand-in for the Pangle ad SDK: a banner's size in dp.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {

    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize(320, 50);
    final int width;
    final int height;

    PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
