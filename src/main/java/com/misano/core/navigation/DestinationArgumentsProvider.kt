package com.misano.core.navigation

import android.os.Bundle

/**
 * A screen that hands arguments to the logging screens opened from it (the logging fan): for each
 * destination, the bundle to open it with, or null for none.
 */
interface DestinationArgumentsProvider {
    fun destinationArguments(destination: LoggingFanDestinations): Bundle?
}
