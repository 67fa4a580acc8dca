/*
 * Holds per-category event counts for Home, each defaulting to zero, and derives their combined
 * total.
 */
package com.misano.epsy.ui.home

data class EventCount(
    val medCount: Int = 0,
    val auraCount: Int = 0,
    val seizureCount: Int = 0,
    val sideEffectCount: Int = 0,
    val singleDoseMedicationCount: Int = 0,
    val singleDoseImplantCount: Int = 0,
    val lifeEventCount: Int = 0,
    val journalCount: Int = 0,
    val videoCount: Int = 0
) {
    /**
     * Recomputed on every read from all nine counts; for example, medCount 2 and seizureCount 1
     * with the rest at zero give 3.
     */
    val eventsTotal: Int
        get() = medCount +
                auraCount +
                seizureCount +
                sideEffectCount +
                singleDoseImplantCount +
                singleDoseMedicationCount +
                lifeEventCount +
                journalCount +
                videoCount
}
