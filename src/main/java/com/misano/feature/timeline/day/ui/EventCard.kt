/*
 * Renders a timeline event as a card with a colored header row, holding a localized title and an
 * optional time, above caller-supplied content. The card's modifier chain adds the press-animated
 * click only when clickable is true, then applies outer padding and full width.
 */
package com.misano.feature.timeline.day.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.cards.BaseCard
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.clickableWithPressAnim
import com.misano.epsy.core.ui.utils.ifTrue

/**
 * When clickable is false, no click handler is attached and onClick is never called. The click
 * modifier comes before the padding in the chain, so in Compose the touch area also covers the 16
 * dp margins.
 */
@Composable
internal fun EventCard(
    @StringRes titleId: Int,
    time: String?,
    color: Color,
    onClick: () -> Unit,
    clickable: Boolean = true,
    content: @Composable () -> Unit
) = BaseCard(
    modifier = Modifier
        .ifTrue(clickable) { clickableWithPressAnim(Role.Button, onClick) }
        .padding(horizontal = 16.dp)
        .padding(bottom = 16.dp)
        .fillMaxWidth()
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color)
                .heightIn(min = 40.dp)
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the row width the time text leaves, so a long title
            // shrinks instead of pushing the time out.
            Text(
                text = stringResource(titleId),
                modifier = Modifier.weight(1f),
                color = EpsyTheme.colors.neutralGrey70,
                overflow = TextOverflow.Ellipsis,
                style = EpsyTheme.typography.t3
            )
            // A null time draws nothing here, and the title takes the full row width.
            time?.let {
                Text(
                    text = it,
                    color = EpsyTheme.colors.neutralGrey70,
                    style = EpsyTheme.typography.b2
                )
            }
        }
        // Content sits directly below the header with no padding added by this card.
        content()
    }
}
