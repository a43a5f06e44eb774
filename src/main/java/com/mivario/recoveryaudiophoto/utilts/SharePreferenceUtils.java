/*
 * Keeps the chosen language index in the private "settings" preferences through one shared
 * instance bound to the application context. Whether any index was ever saved doubles as the
 * first-run flag.
 */
package com.mivario.recoveryaudiophoto.utilts;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    private static final String LANGUAGE_INDEX = "language_index";
    private static SharePreferenceUtils instance;
    private final Context context;
    private final SharedPreferences preferences;

    private SharePreferenceUtils(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static SharePreferenceUtils getInstance(Context context) {
        // Rebuilt whenever the application context differs, so the held preferences always belong
        // to the current application.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SharePreferenceUtils(context.getApplicationContext());
        }
        return instance;
    }

    public int getLanguageIndex() {
        // 0 when nothing has been saved yet.
        return preferences.getInt(LANGUAGE_INDEX, 0);
    }

    public void saveLanguageIndex(int index) {
        preferences.edit().putInt(LANGUAGE_INDEX, index).apply();
    }

    public boolean getFirstRun() {
        // True until saveLanguageIndex has run once, whatever index it saved.
        return !preferences.contains(LANGUAGE_INDEX);
    }
}
