// Stand-in for the Pangle ad SDK: an image of an ad.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGImageItem {

    String getImageUrl();
}
