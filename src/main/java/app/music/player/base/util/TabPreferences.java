/*
 * Each from call makes a new wrapper, but all of them read and write the same private preference
 * file.
 */
package app.music.player.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's chosen tab, kept across launches.
 */
public class TabPreferences {
    private static final String KEY_TAB = "library_tab";
    private final SharedPreferences preferences;

    private TabPreferences(Context context) {
        preferences = context.getSharedPreferences("library_tabs", Context.MODE_PRIVATE);
    }

    public static TabPreferences from(Context context) {
        return new TabPreferences(context);
    }

    /**
     * Tells a saved 0 apart from no saved tab, since getSavedTab returns 0 for both.
     */
    public boolean hasSavedTab() {
        return preferences.contains(KEY_TAB);
    }

    public int getSavedTab() {
        return preferences.getInt(KEY_TAB, 0);
    }

    public void saveTab(int tab) {
        // apply saves in the background and returns at once.
        preferences.edit().putInt(KEY_TAB, tab).apply();
    }
}
