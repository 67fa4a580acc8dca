/*
 * Runs a CreateDeviceDoseEventUseCase$invoke$2 block, given this instance and the date time, flag
 * and text, through C_2.P on d_2.d.
 */
package com.misano.feature.logging.singledevicedose.core;

import analytics.AnalyticsTracker;

import com.misano.core.ext.TimeFormatter;
import com.misano.epsy.core.amplify.AmplifyDataStore;

import java.time.ZonedDateTime;

import jb.d_2;
import jb.e_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

public final class CreateDeviceDoseEventUseCase {
    /**
     * The three fields are public and set only by the constructor.
     */
    public final AnalyticsTracker repository;
    public final AmplifyDataStore amplify;
    public final TimeFormatter extensions;

    public CreateDeviceDoseEventUseCase(AnalyticsTracker repository, AmplifyDataStore amplify, TimeFormatter extensions) {
        this.repository = repository;
        this.amplify = amplify;
        this.extensions = extensions;
    }

    public final Object invoke(ZonedDateTime dateTime, boolean flag, String text, Continuation<? super Unit> continuation) {
        // Read of the dispatcher holder before switching context.
        e_2 dispatcher = L_2.a;
        Object result = C_2.P(d_2.d, new CreateDeviceDoseEventUseCase$invoke$2(this, dateTime, flag, text, null), continuation);
        // COROUTINE_SUSPENDED is passed on so the caller suspends; any other result of the block
        // is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
