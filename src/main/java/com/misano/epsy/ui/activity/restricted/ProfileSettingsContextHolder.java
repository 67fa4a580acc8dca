package com.misano.epsy.ui.activity.restricted;

import android.content.Context;

/**
 * Keeps a Context reference for the Profile settings code for as long as the holder itself is kept.
 */
public final class ProfileSettingsContextHolder {
    public final Context context;
    public ProfileSettingsContextHolder(Context context) {
      this.context = context;
    }
}
