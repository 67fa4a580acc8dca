package com.misano.feature.home.core

import app.collections.DataPoints

/**
 * Pairs the medsToday data points with the addMedication flag.
 */
data class MedicationsToday(
    val medsToday: DataPoints,
    val addMedication: Boolean,
)
