/*
 * Suspends until the given bottom sheet finishes its hide animation.
 */
package com.misano.feature.medication.medicationdetail.view

import androidx.compose.material3.SheetState

private suspend fun hideBottomSheet(sheetState: SheetState) = sheetState.hide()
