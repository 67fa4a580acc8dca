/*
 * Adapts the activeUser flow for downstream collectors. Each collect call subscribes to activeUser
 * once and wraps the downstream collector in a collector chosen by mode, handing that wrapper the
 * CaregiverAccessChecker. Mode 0 picks ActiveUserNameCollector, and every other value, negatives
 * included, picks ActiveUserIdCollector. The wrapper does the per-value work, so this class only
 * routes values and passes the continuation through.
 */
package com.misano.library.datasource.caregivers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

/**
 * Flow over the active user state. The mode selects the collector that wraps the downstream
 * collector.
 */
public final class CaregiverUserFilterFlow implements Flow {
    /**
     * Set once in the constructor, so every collect on one instance uses the same wrapper type.
     */
    public final int mode;
    public final X0_2 activeUser;
    public final CaregiverAccessChecker caregiverAccessChecker;

    public CaregiverUserFilterFlow(X0_2 activeUser, CaregiverAccessChecker caregiverAccessChecker, int i) {
        this.mode = i;
        this.activeUser = activeUser;
        this.caregiverAccessChecker = caregiverAccessChecker;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (mode) {
            case 0:
                {
                    ActiveUserNameCollector collector = new ActiveUserNameCollector(flowCollector, caregiverAccessChecker);
                    Object result = activeUser.collect(collector, continuation);
                    // A suspended upstream collect returns COROUTINE_SUSPENDED, which must reach
                    // the caller so that it suspends too; any finished result is reported as Unit.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
            default:
                {
                    ActiveUserIdCollector collector = new ActiveUserIdCollector(flowCollector, caregiverAccessChecker);
                    Object result = activeUser.collect(collector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
                }
        }
    }
}
