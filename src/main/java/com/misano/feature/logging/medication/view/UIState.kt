/*
 * Snapshot of the medication logging screen state; its defaults mean loading, no due time, no
 * doses, not editing, not taken, and eventAt set to the current time when created.
 */
package com.misano.feature.logging.medication.view

import java.util.Calendar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class UIState(
    val isLoading: Boolean = true,
    val dueTime: DueTimeDisplay? = null,
    val eventAt: Calendar = Calendar.getInstance(),
    val doses: ImmutableList<String> = persistentListOf(),
    val isEdit: Boolean = false,
    val hasTaken: Boolean = false,
    val hasChangedTakenValue: Boolean = false,
    val viewEvent: ViewEvent? = null,
)
