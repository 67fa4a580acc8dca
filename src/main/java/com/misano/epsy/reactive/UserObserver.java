/*
 * Watches the user flow and hands each non-null user to a handler built from this observer, which
 * gives the handler the user data source, remote config, analytics tracker and crash reporter.
 * initialize uses collectLatest, so when a newer user arrives, a handler still running for the
 * previous user is cancelled.
 */
package com.misano.epsy.reactive;

import analytics.AnalyticsTracker;

import com.misano.epsy.infrastructure.SentryInitialiser;
import com.misano.library.datasource.user.UserRepository;
import com.misano.library.remoteconfig.RemoteConfigController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowKt;

public final class UserObserver {
    public final UserRepository userDataSource;
    public final RemoteConfigController remoteConfig;
    public final AnalyticsTracker settings;
    public final SentryInitialiser crashReporter;

    public UserObserver(
        UserRepository userDataSource,
        RemoteConfigController remoteConfig,
        AnalyticsTracker settings,
        SentryInitialiser crashReporter) {
        this.userDataSource = userDataSource;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
        this.crashReporter = crashReporter;
    }

    public final Object initialize(Continuation<? super Unit> continuation) {
        // UserObserverInitializeLambda runs for each signed-in user emitted. This call does not
        // return until collection ends.
        UserObserverInitializeLambda identify = new UserObserverInitializeLambda(this);
        Object result = FlowKt.collectLatest(
                FlowKt.filterNotNull(this.userDataSource.getUserFlow()),
                identify::invoke,
                continuation
        );
        // Returning the suspension marker unchanged lets the caller's coroutine resume later; any
        // other value means collection finished without suspending, which is reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
