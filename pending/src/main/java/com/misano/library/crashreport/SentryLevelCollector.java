package com.misano.library.crashreport;

import com.misano.library.remoteconfig.RemoteConfigValueNumber;
import com.launchdarkly.sdk.LDValue;

import dispatch.Dispatcher;

import io.sentry.SentryLevel;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.m_2;

import timber.log.Timber;

/**
* Flow collector for remote config updates.
*
* If the requested minimum logging levels differ from the current ones, the new values are handed
* to the sentry configuration.
*
* @see [SentryConfig]
*/
public final class SentryLevelCollector implements FlowCollector<Map<?, ? extends LDValue>> {
    public final SentryConfig sentryConfig;

    public SentryLevelCollector(SentryConfig sentryConfig) {
        this.sentryConfig = sentryConfig;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Map<?, ? extends LDValue> config, Continuation<? super Unit> continuation) {
        Integer breadcrumbLevelValue = null;
        LDValue eventValue = config.get(RemoteConfigValueNumber.SENTRY_EVENT_LEVEL);
        // An absent key leaves the value null, which the mappers turn into the defaults: ERROR for
        // events and DEBUG for breadcrumbs.
        Integer eventLevelValue = eventValue != null ? Integer.valueOf(eventValue.f()) : null;
        LDValue breadcrumbValue = config.get(RemoteConfigValueNumber.SENTRY_BREADCRUMB_LEVEL);
        if (breadcrumbValue != null) {
            breadcrumbLevelValue = Integer.valueOf(breadcrumbValue.f());
        }
        SentryConfig sentryConfig = this.sentryConfig;
        SentryLevel requestedEventLevel = SentryConfig.toEventLevel(eventLevelValue);
        SentryLevel requestedBreadcrumbLevel = SentryConfig.toBreadcrumbLevel(breadcrumbLevelValue);
        // Mapped levels are compared, not raw numbers, so event values 2 and 7 both give ERROR and
        // trigger nothing while ERROR is current.
        if (sentryConfig.eventLevel != requestedEventLevel || sentryConfig.breadcrumbLevel != requestedBreadcrumbLevel) {
            Timber.a.k("change in requested sentry logging levels detected");
            Dispatcher dispatcher = L_2.a;
            // The raw numbers, including null for an absent key, are passed on rather than the
            // mapped levels.
            SentryConfig$1$1$1 update = new SentryConfig$1$1$1(sentryConfig, eventLevelValue, breadcrumbLevelValue, null);
            Object result = C_2.P(m_2.a, update, continuation);
            // A suspended call must hand back the marker unchanged so the caller waits for
            // resumption.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
