/*
 * Opens the app_settings SharedPreferences in mode 0 (MODE_PRIVATE) and checks once whether
 * last_review_prompt_timestamp exists. reviewPromptRecorded is a snapshot taken at construction
 * and does not follow later writes or removals of that key.
 */
package com.misano.core.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppSettings {
    public final boolean reviewPromptRecorded;
    public final SharedPreferences prefs;

    public AppSettings(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("app_settings", 0);
        
        this.prefs = sharedPreferences;
        this.reviewPromptRecorded = sharedPreferences.contains("last_review_prompt_timestamp");
    }
}
