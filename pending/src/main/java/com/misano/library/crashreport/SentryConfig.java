package com.misano.library.crashreport;

import android.content.Context;

import com.misano.core.coroutines.DefaultCoroutineScope;
import com.misano.library.remoteconfig.RemoteConfigController;

import io.sentry.SentryLevel;
import io.sentry.android.core.I_2;
import io.sentry.android.core.N_2;

import kotlinx.coroutines.C_2;

import app.logging.ForwardingTree;

import timber.log.Timber;

/**
 * Holds the Sentry levels requested through remote config, starting at ERROR for events and DEBUG
 * for breadcrumbs until an update changes them.
 */
public final class SentryConfig {
    public boolean initialised;
    public final Context context;
    public final CrashReportSettings crashReportSettings;
    public final RemoteConfigController remoteConfigController;
    public io.sentry.SentryLevel eventLevel;
    public io.sentry.SentryLevel breadcrumbLevel;

    public SentryConfig(Context context, CrashReportSettings crashReportSettings, RemoteConfigController remoteConfigController, DefaultCoroutineScope defaultCoroutineScope) {
        super();
        this.context = context;
        this.crashReportSettings = crashReportSettings;
        this.remoteConfigController = remoteConfigController;
        this.eventLevel = SentryLevel.ERROR;
        this.breadcrumbLevel = SentryLevel.DEBUG;
        // SentryConfig$1 receives this object while the constructor is still running, so every
        // field must be assigned before this launch.
        C_2.D(defaultCoroutineScope, null, null, new SentryConfig$1(this, null), 3);
    }

    public final void initialise() {
        ForwardingTree logger = Timber.a;
        io.sentry.SentryLevel currentEventLevel = this.eventLevel;
        io.sentry.SentryLevel currentBreadcrumbLevel = this.breadcrumbLevel;
        logger.f("Initialising Sentry: " + currentEventLevel + " : " + currentBreadcrumbLevel);
        N_2.a(this.context, new I_2(), new SentryOptionsConfigurer(this));
        // Set only after N_2.a returns, so a throw there leaves the flag false.
        this.initialised = true;
    }

    /**
     * Lower numbers mean higher severity: 1 FATAL, 2 ERROR, 3 WARNING, 4 INFO; 5, null and any
     * other value give DEBUG.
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
     * 1 FATAL, 2 ERROR, 3 WARNING; null and any other value, such as 4 or 0, fall back to ERROR.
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
