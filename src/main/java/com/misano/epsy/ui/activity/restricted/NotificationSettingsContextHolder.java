package com.misano.epsy.ui.activity.restricted;

import android.content.Context;

/**
 * Keeps a Context reference for the Notification settings code for as long as the holder itself is kept.
 */
public final class NotificationSettingsContextHolder {
    public final Context context;
    public NotificationSettingsContextHolder(Context context) {
      this.context = context;
    }
}
