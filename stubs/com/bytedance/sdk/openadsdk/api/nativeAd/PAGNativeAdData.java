// Stand-in for the Pangle ad SDK: a native ad's content, with no button text and no icon, and plain
// coloured views for its media and its ad logo.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.app.ActivityThread;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

public class PAGNativeAdData {

    private final String slotId;

    PAGNativeAdData(String slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "Sample ad " + slotId;
    }

    public String getDescription() {
        return "A placeholder ad loaded for " + slotId;
    }

    /**
     * A fixed null, as getIcon is; the Pangle SDK returns the loaded ad's button text and icon.
     */
    public String getButtonText() {
        return null;
    }

    public PAGImageItem getIcon() {
        return null;
    }

    public View getMediaView() {
        View view = new View(ActivityThread.currentApplication());
        view.setBackgroundColor(Color.rgb(30, 136, 229));
        return view;
    }

    public View getAdLogoView() {
        ImageView view = new ImageView(ActivityThread.currentApplication());
        view.setBackgroundColor(Color.rgb(251, 140, 0));
        return view;
    }
}
