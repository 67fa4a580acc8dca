/*
 * Collects the remote flag values and hands each emission to a SentryLevelCollector, suspending
 * while the flow is collected.
 */
package com.misano.library.crashreport

internal class SentryConfigCollectionJob(
    private val config: SentryConfig,
) {
    suspend operator fun invoke() {
        config.remoteConfigController.flagValues.collect(SentryLevelCollector(config))
    }
}
