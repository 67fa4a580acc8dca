/*
 * Caches two composable lambdas as object fields: one draws a given string as Text, the other
 * renders AsNeededMedicationCard from FAKE_AS_NEEDED_EVENT.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Singleton composable lambdas used by the as-needed medication card.
 */
object ComposableSingletonsAsNeededMedicationCardKt {

    internal val lambda_1: @Composable (String) -> Unit = {
        run {
            Text(text = it)
        }
    }

    /**
     * Editable card whose click handler does nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        run {
            AsNeededMedicationCard(
                dayEvent = FAKE_AS_NEEDED_EVENT, isReadOnly = false, onClick = {}
            )
        }
    }
}
