// Stand-in for the Pangle ad SDK: showing an interstitial reports it shown and then dismissed, as if
// the person closed it.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.text.TextUtils;

public class PAGInterstitialAd {

    private PAGInterstitialAdInteractionListener listener;

    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onError(-1, "empty slot id");
        } else {
            listener.onAdLoaded(new PAGInterstitialAd());
        }
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        // Reports shown then dismissed at once, displaying nothing; Pangle shows a full-screen ad
        // and reports dismissal when closed.
        listener.onAdShowed();
        listener.onAdDismissed();
    }
}
