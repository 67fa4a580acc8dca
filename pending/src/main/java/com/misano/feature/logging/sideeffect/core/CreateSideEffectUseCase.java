/*
 * Hands a set of side-effect fields to a block run through C_2.P on the shared
 * DispatchersHolder.dispatcher, following the Kotlin suspend-function convention in Java form. The
 * three constructor dependencies are kept in public final fields, and the block receives this
 * instance alongside the arguments.
 */
package com.misano.feature.logging.sideeffect.core;

import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;

import analytics.AnalyticsTracker;
import scheduling.CoroutineContextKey;
import scheduling.DispatchersHolder;

import com.misano.core.ext.TimeFormatter;
import com.misano.epsy.core.amplify.AmplifyDataStore;

public final class CreateSideEffectUseCase {
    public final AnalyticsTracker repository;
    public final AmplifyDataStore amplify;
    public final TimeFormatter helper;

    public CreateSideEffectUseCase(AnalyticsTracker repository, AmplifyDataStore amplify, TimeFormatter helper) {
        this.repository = repository;
        this.amplify = amplify;
        this.helper = helper;
    }

    /**
     * The trailing Continuation makes this a suspend call; description is passed to the block
     * ahead of name, the reverse of the parameter order here.
     */
    public final Object invoke(ZonedDateTime time, boolean flag, String name, String description, List list, String note, Continuation continuation) {
        CoroutineContextKey contextKey = L_2.a;
        Object result = C_2.P(DispatchersHolder.dispatcher, new CreateSideEffectUseCase$invoke$2(this, description, name, flag, time, list, note, null), continuation);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends and later resumes
        // through the continuation; any other result is dropped and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
