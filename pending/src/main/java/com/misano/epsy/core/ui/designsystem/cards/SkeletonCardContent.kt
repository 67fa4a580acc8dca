/*
 * Returns a composable lambda that draws a placeholder card on the skeleton background colour: a
 * header, then lineCount placeholder lines, with 40dp between items.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.designsystem.cardBackground
import app.symptoms.LocalAppColors

// Placeholder card: a header followed by the given number of placeholder lines.
internal fun skeletonCardContent(lineCount: Int): @Composable (ColumnScope) -> Unit = {
    Column(
        modifier = Modifier.cardBackground(LocalAppColors.current.skeletonBackground),
        verticalArrangement = Arrangement.spacedBy(40.dp)
    ) {
        SkeletonCardHeader()
        Column(verticalArrangement = Arrangement.spacedBy(40.dp)) {
            // A lineCount of zero or less draws no lines, because repeat does no iterations, but
            // the header and spacer still appear.
            repeat(lineCount) {
                SkeletonCardLine()
            }
            // The empty Spacer is one more child of the spaced column, so it adds a 40dp gap after
            // the last line.
            Spacer(Modifier)
        }
    }
}
