/*
 * Starts a reminder reset without blocking the caller. resetReminders logs a debug line through
 * Timber, then launches a coroutine in the injected scope that runs resetRemindersCoroutine with
 * this manager, so that coroutine can reach the public reminders and listener fields.
 */
package com.misano.library.medreminders;

import com.misano.core.coroutines.DefaultCoroutineScope;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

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

    /**
     * Each call launches a separate coroutine with default start, so repeated calls are never
     * merged into one reset.
     */
    public final void resetReminders() {
        Timber.Forest.d("Resetting med reminders", new Object[0]);
        // Launches the reset coroutine in the given scope
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> ResetRemindersCoroutineKt.resetRemindersCoroutine(this, continuation));
    }
}
