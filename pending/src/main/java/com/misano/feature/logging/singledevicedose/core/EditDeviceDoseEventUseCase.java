/*
 * Runs an EditDeviceDoseEventUseCase$updateImplantEvent$2 block, built from this instance, the id
 * and the new dose date, through C_2.P on d_2.d.
 */
package com.misano.feature.logging.singledevicedose.core;

import com.misano.epsy.core.amplify.AmplifyDataStore;

import java.time.ZonedDateTime;

import jb.d_2;
import jb.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class EditDeviceDoseEventUseCase {
    public final AmplifyDataStore amplify;

    public EditDeviceDoseEventUseCase(AmplifyDataStore amplify) {
        this.amplify = amplify;
    }

    public final Object invoke(String deviceDoseId, ZonedDateTime doseDate, Continuation<? super Unit> completion) {
        // Read of the dispatcher holder before switching context.
        e_2 dispatcher = L_2.a;
        Object result = C_2.P(d_2.d, new EditDeviceDoseEventUseCase$updateImplantEvent$2(this, deviceDoseId, doseDate, null),
                completion);
        // Returns COROUTINE_SUSPENDED when C_2.P suspends and Unit otherwise, discarding whatever
        // the block produced.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
