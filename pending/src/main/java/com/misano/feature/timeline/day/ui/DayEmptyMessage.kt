package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import app.symptoms.TextStyles
import com.google.android.gms.internal.mlkit_vision_common.I_2

/**
 * This is a stateless singleton, so every call site renders the same message.
 */
object DayEmptyMessage : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val padding = androidx.compose.foundation.layout.b_2.w(Modifier, 16.dp)
        // Spacing applies only between children, so with a single Text only the 16dp padding
        // shows.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = padding,
        ) {
            Text(
                text = I_2.c(currentComposer, 2132019184),
                color = LocalAppColors.LocalAppColorsState.current.textColor,
                style = TextStyles.LocalTextStyles.current.body1,
            )
        }
    }
}
