package com.misano.epsy.reactive;

import Y5.AnalyticsTracker;

import com.misano.epsy.core.amplify.SwitchingFlowCollector;
import com.misano.library.crashreport.SentryConfig;
import com.misano.library.datasource.user.UserRepository;
import com.misano.library.remoteconfig.RemoteConfigController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Starts collection of the user flow, which feeds remote config, analytics and crash reporting.
 */
public final class UserObserver {
    public final UserRepository userDataSource;
    public final RemoteConfigController remoteConfig;
    public final AnalyticsTracker settings;
    public final SentryConfig crashReporter;

    public UserObserver(
        UserRepository userDataSource,
        RemoteConfigController remoteConfig,
        AnalyticsTracker settings,
        SentryConfig crashReporter) {
        this.userDataSource = userDataSource;
        this.remoteConfig = remoteConfig;
        this.settings = settings;
        this.crashReporter = crashReporter;
    }

    public final Object initialize(Continuation<? super Unit> continuation) {
        // UserObserver$initialize$2 runs for each user emission. This call does not return until
        // collection ends.
        Object result = FlowKt.k(
                new SwitchingFlowCollector(this.userDataSource.userFlow, 29),
                new UserObserver$initialize$2(this, null),
                continuation
        );
        // The suspension marker is returned as is so the caller suspends too. Unit is returned
        // only after collection has completed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.a;
    }
}
