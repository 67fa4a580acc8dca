/*
 * Defines two RowScope content lambdas for button slots: one with a label followed by a right
 * arrow, and one that draws nothing. Both parts of the first use the theme accent colour. The
 * arrow is the auto-mirrored icon, so it flips in right-to-left layouts. Its null
 * contentDescription keeps it out of accessibility reading.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.symptoms.LocalAppColors
import com.misano.epsy.core.ui.R
import theme.LocalTextStyles

// Label with a trailing arrow, used inside a TextButton.
internal val actionButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.card_action_label),
        modifier = Modifier.padding(end = 4.dp),
        color = LocalAppColors.current.accent,
        style = LocalTextStyles.current.label
    )
    Icon(
        imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
        contentDescription = null,
        tint = LocalAppColors.current.accent
    )
}

/**
 * Draws nothing, for slots that need a row lambda but should stay blank.
 */
internal val emptyRowContent: @Composable RowScope.() -> Unit = {}
