package com.misano.library.medreminders;

/**
 * Schedules the medication reminder alarms; MedRemindersManager only stores the instance it receives.
 */
public interface MedRemindersListener {
    /** Cancels every stored reminder alarm. */
    void cancelAllAlarms();

    /** Schedules the alarms of the current reminders again, replacing the stored ones. */
    void refreshReminderAlarms(boolean force);
}
