package com.misano.feature.home.core

import app.collections.AllLinesData

/**
 * Holds the day entries built by WeeklyMedicationsCollector for the observed week.
 */
public data class WeeklyMedications(
    public val meds: AllLinesData
)
