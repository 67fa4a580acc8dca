package com.misano.library.medreminders;

/**
 * Implemented by the app's alarm scheduler; MedRemindersManager calls it to cancel and re-arm the
 * medication reminder alarms.
 */
public interface MedRemindersListener {

    void cancelAllAlarms();

    void refreshReminderAlarms(boolean force);
}
