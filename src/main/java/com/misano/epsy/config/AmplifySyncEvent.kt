/*
 * Two singleton markers for a DataStore sync: Started and Finished.
 */
package com.misano.epsy.config

sealed class AmplifySyncEvent {
    object Started: AmplifySyncEvent()
    object Finished: AmplifySyncEvent()
}
