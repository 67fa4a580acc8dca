/*
 * Seizure-logging marker carrying the toaster type to show.
 */
package com.misano.feature.logging.seizure

import com.misano.library.toaster.ToasterType

data class ShowNewSeizureAdded(val toasterType: ToasterType) : SeizureLoggingMarker
