// Stand-in for the Pangle ad SDK: a banner is a plain green view of the requested size.
package com.bytedance.sdk.openadsdk.api.banner;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class PAGBannerAd {

    private final PAGBannerSize size;

    private PAGBannerAd(PAGBannerSize size) {
        this.size = size;
    }

    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        if (TextUtils.isEmpty(slotId)) {
            listener.onError(-1, "empty slot id");
        } else {
            // Answers at once, synchronously; the Pangle SDK answers after a network load.
            listener.onAdLoaded(new PAGBannerAd(request.size));
        }
    }

    public View getBannerView() {
        Context context = ActivityThread.currentApplication();
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(67, 160, 71));
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
        return view;
    }
}
