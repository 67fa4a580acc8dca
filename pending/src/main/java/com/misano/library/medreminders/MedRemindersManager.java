package com.misano.library.medreminders;

import com.misano.core.coroutines.DefaultCoroutineScope;

import kotlinx.coroutines.C_2;

import timber.log.Timber;

/**
 * All three fields are public and final, set once in the constructor.
 */
public final class MedRemindersManager {

    public final DefaultCoroutineScope scope;
    public final ReminderResetStep reminders;
    public final MedRemindersListener listener;

    public MedRemindersManager(DefaultCoroutineScope scope, ReminderResetStep reminders,
                               MedRemindersListener listener) {
        this.scope = scope;
        this.reminders = reminders;
        this.listener = listener;
    }

    public final void resetReminders() {
        // Logged before the hand-off, so the entry appears even if the launch call throws.
        Timber.Forest.a("Resetting med reminders");
        // Launches the reset coroutine in the given scope
        C_2.D(this.scope, null, null, new MedReminders$resetReminders$1(this, null), 3);
    }
}
