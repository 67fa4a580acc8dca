/*
 * Receives throwables as an RxJava consumer and logs each one through Timber without rethrowing.
 * IO and interruption errors are logged at debug level as expected. Null pointer and argument
 * errors are logged as warnings. Any other type is logged with its stack trace.
 */
package com.misano.epsy

import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import timber.log.Timber

/**
 * Holds no state, so the single instance can be passed wherever a Consumer of Throwable is needed.
 */
object ExceptionLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // Only the first matching branch runs. Types not listed are logged as warnings, and
        // nothing is rethrown.
        when (throwable) {
            is IOException -> {
                Timber.d("Detected network issue / API cancellation. Fine to ignore")
                // A null message is formatted as the text null.
                Timber.d("Error: %s", throwable.message)
            }
            is InterruptedException -> {
                Timber.d("Detected blocking code interruption, fine to ignore.")
                Timber.d("Error: %s", throwable.message)
            }
            is NullPointerException, is IllegalArgumentException -> {
                // Only the message is logged, not the stack trace.
                Timber.w("Detected uncaught exception, possible bug: %s", throwable.message)
            }
            is IllegalStateException -> {
                // Neither the message nor the stack trace is logged, only the fixed text.
                Timber.d("Detected bug in RXJava impl.")
            }
            else -> {
                // This is the only branch that hands the throwable itself to Timber, so it is the
                // only one that logs a stack trace.
                Timber.w(throwable, "Undeliverable exception received")
            }
        }
    }
}
