/*
 * Stacks the section name above a tappable message, 4 dp apart, the name in t3 grey and the
 * message in b2 purple.
 */
package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.misano.epsy.core.ui.theme.EpsyTheme
import androidx.compose.ui.unit.dp

/**
 * A section heading with a message under it; tapping the message calls tipAction.
 */
@Composable
fun Header(
    name: String,
    message: String,
    modifier: Modifier = Modifier,
    tipAction: () -> Unit,
) {
    // The caller's modifier goes on the column as a whole, while the tip click is kept to the
    // message below, so tapping the name calls nothing.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = name, style = EpsyTheme.typography.t3, color = EpsyTheme.colors.neutralGrey10)
        Text(
            text = message,
            modifier = Modifier.clickable(onClick = tipAction),
            style = EpsyTheme.typography.b2,
            color = EpsyTheme.colors.primaryEpsyPurple,
        )
    }
}
