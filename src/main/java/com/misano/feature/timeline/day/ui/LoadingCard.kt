/*
 * Draws a placeholder for the day timeline while it loads, made of three identical cards stacked
 * 16dp apart. Each card holds one loading line above a tighter pair of two. A preview places them
 * on a grey backdrop.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.annotation.ShowkaseComposable
import com.misano.epsy.core.ui.designsystem.cards.BaseCard
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun LoadingCard() {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Card()
        Card()
        Card()
    }
}

@Composable
private fun Card() {
    // Each placeholder card is inset 16dp from both screen edges and fills the remaining width,
    // and its content is padded 24dp sideways, 12dp on top and 16dp below.
    BaseCard(modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 16.dp, top = 12.dp)
        ) {
            LoadingText()

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                LoadingText()
                LoadingText()
            }
        }
    }
}

@ShowkaseComposable(name = "Loading Card", group = "TimelineCard")
@Preview("Loading Card")
@Composable
internal fun LoadingCardPreview() {
    EpsyTheme {
        Column(
            modifier = Modifier.background(color = EpsyTheme.colors.neutralGrey70)
        ) {
            LoadingCard()
        }
    }
}
