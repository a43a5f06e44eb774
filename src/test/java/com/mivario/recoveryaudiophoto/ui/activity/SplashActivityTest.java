/*
 * Tests SplashActivity's start-up paths against the Firebase stub, which reads the JSON file named
 * by the system property firebase.database.file. Each test first clears that property, so with no
 * file set the read is cancelled. launch can remove the active network, then builds the activity
 * and drains the main looper, so the posted database read and whatever it starts finish before the
 * assertions. The tests cover the online handover to HelpActivity, the offline retry card, the
 * language applied at start and exit on a double back press.
 */
package com.mivario.recoveryaudiophoto.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.mivario.recoveryaudiophoto.R;
import com.mivario.recoveryaudiophoto.utilts.SharePreferenceUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void noDatabase() {
        // System properties are JVM-wide and outlive a test, so a file set by one test would
        // otherwise reach the next.
        System.clearProperty("firebase.database.file");
    }

    private static SplashActivity launch(boolean online) {
        Context context = RuntimeEnvironment.getApplication();
        if (!online) {
            // With no active network info the device reads as offline.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The stub database posts its read to the main looper, and idling runs it together with
        // the callbacks it triggers.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String started(SplashActivity activity) {
        // Throws NullPointerException if nothing was started, so callers use it only where a start
        // is expected.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String language() {
        // Launches offline so no database read runs, then reads the language the activity applied
        // to its resources.
        return launch(false).getResources().getConfiguration().locale.getLanguage();
    }

    @Test
    public void onlineStoresTheTenIdsAndHandsOnToHelp() throws Exception {
        // The ten ids are SplashActivity's String fields.
        JSONObject ids = new JSONObject();
        for (Field id : SplashActivity.class.getDeclaredFields()) {
            if (id.getType() == String.class) {
                // Each id gets a distinct value, for example NATIVE_ID_PANGLE gets
                // "db-NATIVE_ID_PANGLE", so a value assigned to the wrong field would show.
                ids.put(id.getName(), "db-" + id.getName());
            }
        }
        // Fails if SplashActivity no longer has exactly ten String fields.
        assertEquals(10, ids.length());
        File database = File.createTempFile("database", ".json");
        // The ids sit under the node ads/main of the written file.
        Files.write(database.toPath(), new JSONObject().put("ads", new JSONObject().put("main", ids)).toString().getBytes());
        System.setProperty("firebase.database.file", database.getPath());

        SplashActivity activity = launch(true);

        for (Field id : SplashActivity.class.getDeclaredFields()) {
            if (id.getType() == String.class) {
                // get(null) reads the static field, and all ten must now hold their database
                // values.
                assertEquals("db-" + id.getName(), id.get(null));
            }
        }
        assertEquals(HelpActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledReadHandsOnToHelp() {
        // With the property cleared the stub cannot read a file and calls onCancelled, yet the
        // splash still moves on to help.
        assertEquals(HelpActivity.class.getName(), started(launch(true)));
    }

    @Test
    public void missingAdsNodeHandsOnToHelp() throws Exception {
        File database = File.createTempFile("database", ".json");
        // A readable file without an ads node gives a snapshot whose value is null at that path.
        Files.write(database.toPath(), "{}".getBytes());
        System.setProperty("firebase.database.file", database.getPath());
        assertEquals(HelpActivity.class.getName(), started(launch(true)));
    }

    @Test
    public void offlineShowsOnlyTheRetryCardWhichRestartsTheSplash() {
        SplashActivity activity = launch(false);
        View repeat = activity.findViewById(R.id.repeat);

        assertEquals(View.VISIBLE, repeat.getVisibility());
        // While offline nothing is started until the card is used.
        assertNull(shadowOf(activity).getNextStartedActivity());

        repeat.performClick();
        // The retry starts a fresh SplashActivity and finishes this one.
        assertEquals(SplashActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageComesFromTheSavedIndexOrOnFirstRunTheDevice() {
        SharePreferenceUtils preferences = SharePreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        Locale.setDefault(new Locale("de"));
        assertEquals("de", language());
        assertTrue(preferences.getFirstRun());

        // The assertion above showed this is still a first run, so the device language decides
        // again.
        Locale.setDefault(new Locale("ar"));
        assertEquals("ar", language());
        // Starting with "ar" saved index 5, while starting with "de" saved nothing, because
        // getFirstRun stayed true.
        assertEquals(5, preferences.getLanguageIndex());

        preferences.saveLanguageIndex(3);
        // A saved index wins over the device language, which is still "ar": index 3 gives "ru".
        assertEquals("ru", language());
    }

    @Test
    public void secondBackWithin2000msExits() {
        // Offline, the splash stays on screen with nothing started.
        SplashActivity activity = launch(false);

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Advancing the clock by exactly 2000 ms ends the window, so the next press counts as a
        // new first press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Pressed right after the previous press, well inside 2000 ms, so the activity finishes.
        assertTrue(activity.isFinishing());
    }
}
