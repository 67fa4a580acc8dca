/*
 * Draws a fixed loading placeholder for a chart from grey shapes, using the shared shimmer
 * modifier and theme colours. SkeletonChart stacks a header group and a bar group 80dp apart. In
 * each group, a Box layers a full-width ShimmerBox over a padded Row of shapes. There are no
 * parameters or state, so every call gives the same layout.
 */
package com.misano.epsy.core.ui.designsystem.charts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.shimmer
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun SkeletonChart() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box stacks children from the top start, so the later ShimmerBox is drawn over the Row,
        // not below it. The Row is 24dp of content plus 32dp padding, 56dp in all, and the 48dp
        // overlay covers its top part.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .shimmer(EpsyTheme.colors.neutralGrey70, true)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Box(
                    modifier = Modifier
                        .background(EpsyTheme.colors.neutralGrey50, CircleShape)
                        .size(24.dp)
                )

                Box(
                    modifier = Modifier
                        .background(EpsyTheme.colors.neutralGrey45, RoundedCornerShape(100.dp))
                        .size(width = 113.dp, height = 24.dp)
                )

                Box(
                    modifier = Modifier
                        .background(EpsyTheme.colors.neutralGrey50, CircleShape)
                        .size(24.dp)
                )
            }
            ShimmerBox(48.dp)
        }

        Spacer(modifier = Modifier.height(80.dp))
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .shimmer(EpsyTheme.colors.neutralGrey70, true)
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // SpaceBetween places the first and last bars at the padded edges and spaces the
                // rest evenly.
                repeat(7) {
                    Box(
                        modifier = Modifier
                            .background(EpsyTheme.colors.neutralGrey45, RoundedCornerShape(4.dp))
                            .size(width = 24.dp, height = 110.dp)
                    )
                }
            }
            // The bar row is 110dp plus 32dp padding, 142dp, so this 130dp overlay leaves its
            // bottom 12dp uncovered.
            ShimmerBox(130.dp)
        }
    }
}

/**
 * Both groups use this as their overlay.
 */
@Composable
private fun ShimmerBox(height: Dp) {
    Box(
        modifier = Modifier
            .shimmer(EpsyTheme.colors.neutralGrey70, true)
            .fillMaxWidth().height(height)
    )
}

@Preview(showBackground = true)
@Composable
fun SkeletonChartDefaultPreview() {
    // SkeletonChart reads EpsyTheme.colors, so the preview wraps it in the theme.
    EpsyTheme {
        SkeletonChart()
    }
}
