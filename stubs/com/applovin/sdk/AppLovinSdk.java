// Stand-in for the AppLovin SDK: initializing reports it initialized at once.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized();
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Answers at once on the calling thread, unlike AppLovin, which answers after
        // initializing.
        listener.onSdkInitialized();
    }
}
