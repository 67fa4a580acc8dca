/*
 * Suspending no-argument check whose invoke returns true on every call, with no lookup at all.
 */
package com.misano.feature.home.hometasks.core

class AppointmentAlwaysTrue: suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        return true
    }

}
