package com.misano.core.navigation

import android.os.Bundle

/**
 * Supplies the extra logging arguments for each destination.
 */
interface LoggingFanArguments {

    /**
     * Called per destination; returns the extra arguments to log for it.
     */
    fun fetchLoggingExtraBundle(destination: LoggingFanDestinations): Bundle?

    fun interactionLocation(): String
}
