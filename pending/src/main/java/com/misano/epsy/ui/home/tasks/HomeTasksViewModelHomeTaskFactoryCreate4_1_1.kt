package com.misano.epsy.ui.home.tasks

/**
 * Signals the medication-log intro by emitting true on showLogMedicationIntro.
 */
private suspend fun HomeTasksViewModel.homeTaskFactoryCreate4_1_1() = showLogMedicationIntro.emit(true)
