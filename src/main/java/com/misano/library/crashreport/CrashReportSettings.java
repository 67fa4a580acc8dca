/*
 * Declares no members; SentryConfig takes and keeps an instance.
 */
package com.misano.library.crashreport;

public interface CrashReportSettings {
}
