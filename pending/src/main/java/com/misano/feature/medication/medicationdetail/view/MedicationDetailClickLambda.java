/*
 * Zero-argument click callback that sends one fixed event to onEvent, chosen by kind, then returns
 * Unit.INSTANCE. Kinds 0 to 4 and 7 send medication-detail events. Kinds 8 to 14 send types from
 * the profile, settings and connection packages. Kinds 5 and 6 send null, and every other value
 * sends TimelineEvent.
 */
package com.misano.feature.medication.medicationdetail.view;

import com.misano.feature.profile.connections.AddConnectionEvent;
import com.misano.feature.profile.connections.RemoveConnectionEvent;
import com.misano.feature.profile.connections.SwitchUserPressed;
import com.misano.feature.profile.connections.UserSwitched;
import com.misano.feature.profile.logging.LogDetailsEvent;
import com.misano.feature.profile.logging.LogEntryEvent;
import com.misano.feature.settings.notifications.ui.NotificationsEvent;
import com.misano.feature.timeline.TimelineEvent;

import functions.Action;
import functions.Action1;

import kotlin.Unit;

public final class MedicationDetailClickLambda implements Action {

    public final Action1 onEvent;
    /**
     * Fixed at construction; each invoke dispatches on it and does nothing else.
     */
    public final int kind;

    public MedicationDetailClickLambda(Action1 onEvent, int kind) {
        super();
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Unlike the other kinds, this builds a new ExitResult on each click, always with
                // closeConfirmed false.
                ExitResult event = new ExitResult(false);
                onEvent.invoke(event);
                return Unit.INSTANCE;
            }
            case 1: {
                BackEvent event = BackEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 2: {
                ConfirmEvent event = ConfirmEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 3: {
                StopEvent event = StopEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 4: {
                DeleteEvent event = DeleteEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 5:

                // Kinds 5 and 6 pass null, so any handler wired to them has to accept a null
                // event.
                onEvent.invoke(null);
                return Unit.INSTANCE;

            case 6:

                onEvent.invoke(null);
                return Unit.INSTANCE;

            case 7: {
                HistoryEvent event = HistoryEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 8: {
                // A new UserSwitched with a null argument is made on each click.
                UserSwitched event = new UserSwitched(null);
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 9: {
                SwitchUserPressed event = SwitchUserPressed.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 10: {
                AddConnectionEvent event = AddConnectionEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 11: {
                RemoveConnectionEvent event = RemoveConnectionEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 12: {
                LogEntryEvent event = LogEntryEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 13: {
                LogDetailsEvent event = LogDetailsEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            case 14: {
                NotificationsEvent event = NotificationsEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
            // Any kind above 14 or below 0 ends up here.
            default: {
                TimelineEvent event = TimelineEvent.INSTANCE;
                onEvent.invoke(event);
                return Unit.INSTANCE;
                }
        }
    }

}
