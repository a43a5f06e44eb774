// Stand-in for the Pangle ad SDK: answers a load.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAdLoadListener {

    void onError(int code, String message);

    void onAdLoaded(PAGNativeAd ad);
}
