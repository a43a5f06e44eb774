/*
 * Tests HelpActivity against the Pangle stubs, whose native ads echo the slot id they were loaded
 * for. Before each test the three Pangle slot ids are set on SplashActivity's static fields and
 * PangleAdsManager's loaded flag is cleared, because static state can carry over between tests.
 * The activity is then built through setup, so the ads from onCreate are in place before any
 * assertion.
 */
package com.mivario.recoveryaudiophoto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.mivario.recoveryaudiophoto.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private HelpActivity activity;

    @Before
    public void launch() {
        SplashActivity.NATIVE_ID_PANGLE = "native-slot";
        SplashActivity.BANNER_ID_PANGLE = "banner-slot";
        SplashActivity.INTERS_ID_PANGLE = "inters-slot";
        PangleAdsManager.isAdLoaded = false;
        activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    @Test
    public void showsTheNativeAdAndTheBanner() {
        ViewGroup ad = activity.findViewById(R.id.native_container);
        assertEquals(1, ad.getChildCount());
        // The stub title is "Sample ad " plus the slot id, so this proves the native slot id was
        // the one used.
        assertTrue(((TextView) ad.findViewById(R.id.ad_title)).getText().toString().contains("native-slot"));
        // The stub gives no button text, so "Download" comes from the app rather than from the ad
        // data.
        assertEquals("Download", ((TextView) ad.findViewById(R.id.creative_btn)).getText().toString());
        // The stub's media view and logo view each end up as the only child of these containers.
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.ad_video)).getChildCount());
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.ad_logo)).getChildCount());

        ViewGroup banner = activity.findViewById(R.id.banner_container);
        // The stub banner is 320 dp wide, converted to pixels with the display density: 320 px at
        // density 1.0, or 640 px at 2.0.
        assertEquals((int) (320 * activity.getResources().getDisplayMetrics().density),
                banner.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void backShowsTheHeldInterstitialThenLeavesAndLoadsTheNext() {
        // Kept so the test can check afterwards that a new ad replaced it.
        PAGInterstitialAd held = PangleAdsManager.interstitialAd;
        assertTrue(PangleAdsManager.isAdLoaded);

        // The stub's show reports dismissal at once, so the close listener, and with it finish,
        // runs within this call.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertTrue(PangleAdsManager.isAdLoaded);
        // Still loaded but a different object, so another interstitial was loaded after the held
        // one was shown.
        assertNotSame(held, PangleAdsManager.interstitialAd);
    }

    @Test
    public void withoutAnAdToShowTheListenerIsCalledAtOnce() {
        int[] closed = {0};
        // An empty slot id makes the stub load fail, so no ad can be held.
        SplashActivity.INTERS_ID_PANGLE = "";
        PangleAdsManager.isAdLoaded = false;
        PangleAdsManager.showNext(activity, () -> closed[0]++);
        // The listener ran synchronously, exactly once.
        assertEquals(1, closed[0]);
        assertFalse(PangleAdsManager.isAdLoaded);

        // A held flag without an ad throws inside showNext; the listener is called and the next ad loaded.
        SplashActivity.INTERS_ID_PANGLE = "inters-slot";
        PangleAdsManager.isAdLoaded = true;
        PangleAdsManager.interstitialAd = null;
        PangleAdsManager.showNext(activity, () -> closed[0]++);
        assertEquals(2, closed[0]);
        // The slot id is valid again, so the reload succeeds and an ad is held.
        assertNotNull(PangleAdsManager.interstitialAd);
    }
}
