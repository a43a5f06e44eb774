/*
 * Loads and shows Pangle ads, using unit IDs read from SplashActivity's static fields. Only the
 * interstitial is kept between calls, in static state shared by every activity: load fills
 * interstitialAd and sets isAdLoaded once the SDK reports success, and showNext uses that ad. Each
 * path through showNext calls the caller's close callback (on dismissal when an ad is shown) and
 * then asks load for the next ad. Native and banner ads are not kept; each call sends a new
 * request and attaches the result to the activity's views when it arrives.
 */
package com.mivario.recoveryaudiophoto.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.mivario.recoveryaudiophoto.R;

import java.util.ArrayList;
import java.util.List;

public class PangleAdsManager {

    /**
     * Set only by a successful load and not cleared on dismissal, so isAdLoaded, not a null check,
     * decides whether this ad may be shown.
     */
    static PAGInterstitialAd interstitialAd;
    /**
     * True from a successful load until the next dismissal, skip or exception; while it is true,
     * load returns without sending a request.
     */
    static boolean isAdLoaded;
    private static boolean isAdsAvailable = false;
    private AdCloseListener adCloseListener;

    public interface AdCloseListener {
        void onAdClosed();
    }

    /**
     * Sends an async request only when no ad is ready; the ad arrives later in the listener, so it
     * cannot be shown right after this returns.
     */
    public static void load(Activity con) {
        if (!isAdLoaded) {

            PAGInterstitialRequest request = new PAGInterstitialRequest();
            PAGInterstitialAd.loadAd(SplashActivity.INTERS_ID_PANGLE, request, new PAGInterstitialAdLoadListener() {
                @Override
                public void onError(int i, String s) {
                    // A failed load leaves the flag false, so the next load or showNext call asks
                    // again.
                    isAdLoaded = false;
                }

                @Override
                public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                    interstitialAd = pagInterstitialAd;
                    isAdLoaded = true;

                }
            });
        }
    }

    /**
     * Shows the kept interstitial if one is ready, otherwise goes straight to the callback; either
     * way the caller's next step belongs inside onAdClosed.
     */
    public static void showNext(Activity con, AdCloseListener adCloseListener) {
        try
        {
            if (isAdLoaded) {

                // The listener is set before show so that dismissal is caught; clearing the flag
                // before load is needed, or load's isAdLoaded guard would skip the new request.
                interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        isAdLoaded = false;
                        adCloseListener.onAdClosed();
                        load(con);
                    }
                });
                interstitialAd.show(con);

            } else {
                // No ad is ready, so the callback runs at once and a request is sent for next
                // time.
                isAdLoaded = false;
                adCloseListener.onAdClosed();
                load(con);


            }
        }
        catch (Exception e) {
            // An exception while setting the listener or showing drops the kept ad and takes the
            // same callback-then-reload path, so the caller still moves on.
            e.printStackTrace();
            interstitialAd = null;
            isAdLoaded = false;
            adCloseListener.onAdClosed();
            load(con);

        }

    }


    /**
     * Sends a fresh native request on each call; on error nothing is added and the container keeps
     * what it had.
     */
    public static void showNative(final Activity activity){

        PAGNativeRequest nativeRequest = new PAGNativeRequest();

        PAGNativeAd.loadAd(SplashActivity.NATIVE_ID_PANGLE, nativeRequest, new PAGNativeAdLoadListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onAdLoaded(PAGNativeAd ad) {
                findADView(activity,ad.getNativeAdData(),ad);

            }
        });

    }

    /**
     * Inflates native_pangle, registers it with the SDK, puts it into the activity's
     * native_container and then fills in media, title, description, icon, button label and logo.
     * The activity must contain a FrameLayout with id native_container.
     */
    private static void findADView(Activity activity, PAGNativeAdData pagNativeAdData, PAGNativeAd pagNativeAd) {

        View adView = LayoutInflater.from(activity).inflate(R.layout.native_pangle, null);
        // getMediaView相当于在xml中定义的ImageView，用于展示大图素材或者视频素材
        TextView tvTitle = adView.findViewById(R.id.ad_title);
        ImageView ivAdIcon = adView.findViewById(R.id.ad_icon);
        ImageView ivDislike = adView.findViewById(R.id.dislike);

        Button creativeButton = adView.findViewById(R.id.creative_btn);
        RelativeLayout adLogoContainer = adView.findViewById(R.id.ad_logo);
        FrameLayout adVideoContainer = adView.findViewById(R.id.ad_video);
        TextView tvDesc = adView.findViewById(R.id.ad_desc);

        // Taps on the button, the logo area or the title count as ad clicks.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(creativeButton);
        clickViews.add(adLogoContainer);
        clickViews.add(tvTitle);

        // Only the button is passed in the creative view list.
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(creativeButton);

        pagNativeAd.registerViewForInteraction((ViewGroup) adView, creativeViews, clickViews, ivDislike, new PAGNativeAdInteractionListener() {
            @Override
            public void onAdShowed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdDismissed() {

            }
        });
        
        FrameLayout nativeContainer = activity.findViewById(R.id.native_container);
        // Clearing first makes a later call replace the previous native ad rather than stack a
        // second one.
        nativeContainer.removeAllViews();
        nativeContainer.addView(adView);

        adVideoContainer.addView(pagNativeAdData.getMediaView());

        tvTitle.setText(pagNativeAdData.getTitle());
        tvDesc.setText(pagNativeAdData.getDescription());

        PAGImageItem pagIconItem = pagNativeAdData.getIcon();
        // The icon is loaded only when the ad gives one with a URL; otherwise ivAdIcon keeps its
        // layout default.
        if (pagIconItem != null && pagIconItem.getImageUrl() != null) {
            Glide.with(activity).load(pagIconItem.getImageUrl()).into(ivAdIcon);
        }

        // Null or empty button text falls back to a fixed label.
        if (TextUtils.isEmpty(pagNativeAdData.getButtonText())) {
            creativeButton.setText(  "Download");
        } else {
            creativeButton.setText( pagNativeAdData.getButtonText());
        }
        // The ad logo fills the whole ad_logo container.
        adLogoContainer.addView(pagNativeAdData.getAdLogoView(), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * banner_container is looked up before the request so that the callback can add the loaded
     * 320x50 banner view. Each successful load adds one more view without clearing the container,
     * and an error adds nothing.
     */
    public static void showBanner(final Activity activity){

        RelativeLayout bannerContainer=activity.findViewById(R.id.banner_container);
        PAGBannerSize pagBannerSize = PAGBannerSize.BANNER_W_320_H_50;
        PAGBannerRequest request = new PAGBannerRequest(pagBannerSize);
        PAGBannerAd.loadAd(SplashActivity.BANNER_ID_PANGLE, request, new PAGBannerAdLoadListener() {
            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                View bannerView = pagBannerAd.getBannerView();

                // 添加到ViewGroup
                bannerContainer.addView(bannerView);
            }

            @Override
            public void onError(int i, String s) {

            }
        });




    }

}
