/*
 * Defines the shared card wrapper: an elevated, rounded card in the theme's card container colour.
 * Caller-supplied content is laid out as a column aligned to the top and start. A themed preview
 * renders the card with no content.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * A basic card component that can hold any content
 *
 * @param modifier Modifier applied to the card
 * @param content Content to be displayed within the card
 */
@Composable
fun BaseCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier comes first, so this 48dp minimum height is chained after whatever
    // sizing it sets.
    ElevatedCard(
        modifier = modifier
            .heightIn(min = 48.dp),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 4.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.elevatedCardColors(
            containerColor = EpsyTheme.semanticColors.cardContainer
        )
    ) {
        // Passing content straight through gives the caller's lambda a ColumnScope, so children
        // stack top to bottom from the start edge and can use column modifiers such as weight.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

/**
 * Renders an empty card inside the theme, so only the minimum height, shape and colours show; the
 * Base Card Showkase entry calls this function.
 */
@Preview
@Composable
fun BaseCardDefaultPreview() {
    EpsyTheme {
        BaseCard {
        }
    }
}
