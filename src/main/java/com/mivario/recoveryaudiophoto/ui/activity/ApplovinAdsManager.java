/*
 * Starts the AppLovin SDK from a splash screen and, once the SDK reports it is initialized, opens
 * the given next screen and finishes the calling one.
 */
package com.mivario.recoveryaudiophoto.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.applovin.sdk.AppLovinSdk;

public class ApplovinAdsManager {

    public static void SplashInitialize(final Activity activity, final Intent intent) {
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized() {
                activity.startActivity(intent);
                activity.finish();
            }
        });
    }
}
