/*
 * Shows the help layout and fills it with a Pangle native ad and a banner through
 * PangleAdsManager, whose load call comes first. Back goes through PangleAdsManager.showNext, and
 * the activity finishes only from that call's close listener, so leaving the screen waits for the
 * interstitial to be closed.
 */
package com.mivario.recoveryaudiophoto.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivario.recoveryaudiophoto.R;

public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        PangleAdsManager.load(this);
        PangleAdsManager.showNative(this);
        PangleAdsManager.showBanner(this);
    }

    @Override
    public void onBackPressed() {
        // The interstitial shows first; the screen is left once it is closed.
        PangleAdsManager.showNext(this, new PangleAdsManager.AdCloseListener() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
}
