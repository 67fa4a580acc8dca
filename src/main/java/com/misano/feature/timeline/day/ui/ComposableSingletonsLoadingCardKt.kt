/*
 * Keeps two shared composable lambdas. lambda_1 draws fixed grey bars inside a caller's
 * ColumnScope, and lambda_2 renders LoadingCard with no arguments.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.shimmer
import com.misano.epsy.core.ui.theme.EpsyTheme

object ComposableSingletonsLoadingCardKt {
    /**
     * Builds a shimmered column holding a spaced-out row of two bars and then a single padded bar.
     * Every size is fixed, so the result never depends on data.
     */
    internal val lambda_1: @Composable ColumnScope.() -> Unit = {
            val rowModifier = Modifier
                .shimmer(EpsyTheme.colors.neutralGrey50)
                .fillMaxWidth()
                .heightIn(min = 40.dp)
                .padding(horizontal = 16.dp, vertical = 4.dp)
            val loadingCardLayout = Modifier.shimmer(EpsyTheme.colors.neutralGrey60)
            Column(loadingCardLayout, Arrangement.Top, Alignment.Start) {
                // SpaceBetween pushes the 100dp bar to the start and the 20dp bar to the end, and
                // CenterVertically centres both in the row's height.
                Row(rowModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    val boxModifier = Modifier
                        .size(100.dp, 10.dp)
                        .background(EpsyTheme.colors.neutralGrey45)
                    Box(boxModifier)
                    val boxModifier2 =
                        Modifier.size(20.dp, 10.dp).background(EpsyTheme.colors.neutralGrey45)
                    Box(boxModifier2)
                }
                // Padding comes before size and background, so only the 100x10dp area is painted.
                // The whole bar takes up 116dp by 58dp (16+100 wide, 24+10+24 tall).
                val boxModifier3 =
                    Modifier.padding(start = 16.dp, top = 24.dp, bottom = 24.dp).size(100.dp, 10.dp)
                        .background(EpsyTheme.colors.neutralGrey45)
                Box(boxModifier3)
            }
    }

    internal val lambda_2: @Composable () -> Unit = {
        com.misano.feature.timeline.day.ui.LoadingCard()
    }
}
