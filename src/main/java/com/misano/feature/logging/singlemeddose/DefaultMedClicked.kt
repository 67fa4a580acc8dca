/*
 * Med dose screen event carrying the MedicationDomain of a tapped default medication.
 */
package com.misano.feature.logging.singlemeddose

import com.misano.feature.logging.singlemeddose.core.MedicationDomain

data class DefaultMedClicked(val med: MedicationDomain) : SingleMedDoseEvent
