/*
 * Seizure-logging marker holding the toaster type for a success toast.
 */
package com.misano.feature.logging.seizure

import com.misano.library.toaster.ToasterType

data class ShowSuccess(val toasterType: ToasterType) : SeizureLoggingMarker
