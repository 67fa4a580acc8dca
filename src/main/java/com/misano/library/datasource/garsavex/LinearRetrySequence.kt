package com.misano.library.datasource.garsavex

/**
 * The waits between polling attempts: [attempts] entries, each the same [attemptDelayInSeconds]
 * (a count of milliseconds, as it is passed to delay).
 */
class LinearRetrySequence(
    private val attempts: Int,
    private val attemptDelayInSeconds: Long,
) : Sequence<Long> {
    override fun iterator(): Iterator<Long> = List(attempts) { attemptDelayInSeconds }.iterator()
}

/** Tag of the log lines that the crash reporter keeps. */
const val CrashLoggable = "CrashLoggable"
