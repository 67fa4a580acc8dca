/*
 * Opens the SharedPreferences file named tutorials once, in the constructor, and exposes it as
 * prefs for callers to read and write.
 */
package com.misano.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class TutorialPreferences {
    public final SharedPreferences prefs;

    public TutorialPreferences( Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tutorials", 0);
        this.prefs = sharedPreferences;
    }
}
