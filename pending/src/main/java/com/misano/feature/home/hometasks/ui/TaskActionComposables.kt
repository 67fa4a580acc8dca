/*
 * Two composables each wrap one f_2.a call in a Box, sized by E0_2.d from the given PackedSize's
 * value and aligned with b_2.c. Both pass the same three numeric arguments and differ only in the
 * drawable and the fifth argument.
 */
package com.misano.feature.home.hometasks.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.E0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import geometry.PackedSize
import org.slf4j.helpers.f_2

internal object TaskActionComposables {

    @Composable
    fun DefaultStyle(width: PackedSize) {
        Box(
            modifier = E0_2.d(Modifier, width.value),
            contentAlignment = b_2.c
        ) {
            f_2.a(2132017864, 2132018636, 2132017858, R.drawable.ic_arrow_right, false, false, {})
        }
    }

    @Composable
    fun AlternateStyle(width: PackedSize) {
        Box(
            modifier = E0_2.d(Modifier, width.value),
            contentAlignment = b_2.c
        ) {
            // Differs from DefaultStyle by using the down-arrow-circle drawable and passing true
            // as the fifth argument.
            f_2.a(2132017864, 2132018636, 2132017858, R.drawable.ic_down_arrow_circle, true, false, {})
        }
    }
}
