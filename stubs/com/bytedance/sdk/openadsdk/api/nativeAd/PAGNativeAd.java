// Stand-in for the Pangle ad SDK: a native ad whose data names the slot id it was loaded for.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PAGNativeAd {

    private final PAGNativeAdData data;

    private PAGNativeAd(PAGNativeAdData data) {
        this.data = data;
    }

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onError(-1, "empty slot id");
        } else {
            listener.onAdLoaded(new PAGNativeAd(new PAGNativeAdData(slotId)));
        }
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    /**
     * Empty body: registers nothing and never calls the listener, whereas Pangle tracks
     * impressions and clicks on these views.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> creativeViews, List<View> clickViews,
                                           View dislikeView, PAGNativeAdInteractionListener listener) {
    }
}
