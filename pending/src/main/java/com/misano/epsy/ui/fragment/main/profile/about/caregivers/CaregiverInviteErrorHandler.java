/*
 * Wraps one of three behaviours as a no-argument Action, chosen by switchId, with target holding
 * the object that branch works on. Every branch returns Unit.INSTANCE.
 */
package com.misano.epsy.ui.fragment.main.profile.about.caregivers;

import callback.Action;

import com.misano.epsy.ui.activity.restricted.LoggingFanResetAction;
import com.misano.epsy.ui.activity.restricted.PendingInviteAction;

import kotlin.Unit;

import app.logging.ForwardingTree;

import timber.log.Timber;

public final class CaregiverInviteErrorHandler implements Action {
    public final int switchId;
    /**
     * Its type must match switchId: a Throwable for 0, a LoggingFanResetAction for 1 and a
     * PendingInviteAction for any other value, or the cast in invoke throws ClassCastException.
     */
    public final Object target;


    public CaregiverInviteErrorHandler(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                ForwardingTree forwardingTree = Timber.a;
                Throwable th = (Throwable) this.target;
                Object[] objArr = new Object[0];
                forwardingTree.e(th, "Caregiver invite rejected", objArr);
                return Unit.INSTANCE;
            case 1:
                ((LoggingFanResetAction) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((PendingInviteAction) this.target).invoke();
                return Unit.INSTANCE;
        }

    }
}
