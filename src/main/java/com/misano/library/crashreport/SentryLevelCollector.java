/*
 * Reacts to each remote config map by turning its two Sentry level entries into SentryLevel values
 * and comparing them with the levels SentryConfig holds. Only when at least one of them differs
 * does it switch to the main dispatcher and run a SentryConfigLevelUpdate with the raw integers.
 * In that case emit suspends until the update completes, so the next map waits for it.
 */
package com.misano.library.crashreport;

import com.misano.library.remoteconfig.RemoteConfigValueNumber;
import com.launchdarkly.sdk.LDValue;


import io.sentry.SentryLevel;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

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
        // A missing key leaves the value null, and the level mappers turn null into the defaults
        // ERROR and DEBUG.
        LDValue eventValue = config.get(RemoteConfigValueNumber.SENTRY_EVENT_LEVEL);
        Integer eventLevelValue = eventValue != null ? Integer.valueOf(eventValue.intValue()) : null;
        LDValue breadcrumbValue = config.get(RemoteConfigValueNumber.SENTRY_BREADCRUMB_LEVEL);
        if (breadcrumbValue != null) {
            breadcrumbLevelValue = Integer.valueOf(breadcrumbValue.intValue());
        }
        SentryConfig sentryConfig = this.sentryConfig;
        // Example: an event value of 3 with no breadcrumb key gives WARNING and DEBUG. Against the
        // seeded ERROR and DEBUG, the event level differs, so the update runs.
        SentryLevel requestedEventLevel = SentryConfig.toEventLevel(eventLevelValue);
        SentryLevel requestedBreadcrumbLevel = SentryConfig.toBreadcrumbLevel(breadcrumbLevelValue);
        if (sentryConfig.eventLevel != requestedEventLevel || sentryConfig.breadcrumbLevel != requestedBreadcrumbLevel) {
            Timber.d("change in requested sentry logging levels detected");
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The raw integers are handed on, not the mapped levels, so the update receives null
            // wherever a key was absent.
            Integer requestedEventLevelValue = eventLevelValue;
            Integer requestedBreadcrumbLevelValue = breadcrumbLevelValue;
            Function2<CoroutineScope, Continuation<? super Unit>, Object> update = (scope, updateContinuation) ->
                    new SentryConfigLevelUpdate(sentryConfig, requestedEventLevelValue, requestedBreadcrumbLevelValue).invoke(updateContinuation);
            Object result = BuildersKt.withContext(Dispatchers.getMain(), update, continuation);
            // Suspension must reach the caller; otherwise the update has finished, and emit
            // returns Unit on both paths.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
