/*
 * Holds the Sentry event and breadcrumb thresholds and starts Sentry with them. The constructor
 * seeds the thresholds with ERROR and DEBUG and launches a SentryConfigCollectionJob on the given
 * scope. SentryLevelCollector maps remote values through toEventLevel and toBreadcrumbLevel and
 * compares the results with the two level fields. initialise logs the current levels and calls
 * SentryAndroid.init with a SentryOptionsConfigurer over this object.
 */
package com.misano.library.crashreport;

import android.content.Context;

import com.misano.core.coroutines.DefaultCoroutineScope;
import com.misano.library.remoteconfig.RemoteConfigController;

import io.sentry.SentryLevel;
import io.sentry.android.core.AndroidLogger;
import io.sentry.android.core.SentryAndroid;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import timber.log.Timber;

public final class SentryConfig {
    /**
     * Only initialise sets this, and only after SentryAndroid.init has returned.
     */
    public boolean initialised;
    public final Context context;
    public final CrashReportSettings crashReportSettings;
    public final RemoteConfigController remoteConfigController;
    /**
     * Mutable so that a remote config change can replace the ERROR default; initialise reads it,
     * and SentryLevelCollector compares against it.
     */
    public io.sentry.SentryLevel eventLevel;
    public io.sentry.SentryLevel breadcrumbLevel;

    public SentryConfig(Context context, CrashReportSettings crashReportSettings, RemoteConfigController remoteConfigController, DefaultCoroutineScope defaultCoroutineScope) {
        super();
        this.context = context;
        this.crashReportSettings = crashReportSettings;
        this.remoteConfigController = remoteConfigController;
        this.eventLevel = SentryLevel.ERROR;
        this.breadcrumbLevel = SentryLevel.DEBUG;
        // The collection job receives this object while the constructor is still running, so
        // every field must be assigned before this launch.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> collectionJob =
                (scope, continuation) -> new SentryConfigCollectionJob(this).invoke(continuation);
        BuildersKt.launch(defaultCoroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, collectionJob);
    }

    public final void initialise() {
        Timber.Forest logger = Timber.Forest;
        io.sentry.SentryLevel currentEventLevel = this.eventLevel;
        io.sentry.SentryLevel currentBreadcrumbLevel = this.breadcrumbLevel;
        logger.i("Initialising Sentry: " + currentEventLevel + " : " + currentBreadcrumbLevel);
        SentryAndroid.init(this.context, new AndroidLogger(), new SentryOptionsConfigurer(this));
        // Set only after SentryAndroid.init returns, so a throw there leaves the flag false.
        this.initialised = true;
    }

    /**
     * Maps a remote integer to a breadcrumb threshold: 1 gives FATAL, 2 ERROR, 3 WARNING, 4 INFO
     * and 5 DEBUG. Null or any other number, such as 0 or 7, also gives DEBUG, the constructor
     * default.
     */
    public static SentryLevel toBreadcrumbLevel(Integer num) {
        return (num == null || num.intValue() != 1)
                ? (num == null || num.intValue() != 2)
                ? (num == null || num.intValue() != 3)
                ? (num == null || num.intValue() != 4)
                ? (num == null || num.intValue() != 5)
                ? SentryLevel.DEBUG
                : SentryLevel.DEBUG
                : SentryLevel.INFO
                : SentryLevel.WARNING
                : SentryLevel.ERROR
                : SentryLevel.FATAL;
    }

    /**
     * Maps a remote integer to an event threshold: 1 gives FATAL, 2 ERROR and 3 WARNING. Null, 4
     * or any other number gives ERROR, the constructor default, so a missing key does not read as
     * a change.
     */
    public static SentryLevel toEventLevel(Integer num) {
        return (num == null || num.intValue() != 1)
                ? (num == null || num.intValue() != 2)
                ? (num == null || num.intValue() != 3)
                ? SentryLevel.ERROR
                : SentryLevel.WARNING
                : SentryLevel.ERROR
                : SentryLevel.FATAL;
    }
}
