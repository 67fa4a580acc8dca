/*
 * A selectable medication; remote popular suggestions set only compound, leaving other fields
 * null.
 */
package com.misano.feature.logging.singlemeddose.core

import com.amplifyframework.core.model.temporal.Temporal

data class MedicationDomain(
    val compound: String,
    val dosage: String?,
    val updatedAt: Temporal.DateTime?,
    val medicationId: String?,
)
