package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * One grey skeleton line standing for a line of text while the day loads.
 */
@Composable
internal fun LoadingText() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(16.dp)
            .background(EpsyTheme.colors.neutralGrey45, RoundedCornerShape(4.dp))
    )
}
