/*
 * Renders a day/month toggle as two side-by-side buttons. The selected option is drawn as a
 * primary button and the other as a secondary one. The caller owns the selection state and changes
 * it through selectDay and selectMonth.
 */
package com.misano.feature.timeline.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButtonType
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButtonType
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun TimelineTitleView(
    daySelected: Boolean,
    selectDay: () -> Unit,
    selectMonth: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Day stays to the left of Month in both branches, so selection changes only the button
        // styles, never their order.
        if (daySelected) {
            // Each button keeps its callback in either branch, so tapping the already-selected
            // option still calls it, and the caller must ignore repeats if needed.
            PrimaryButton(
                text = stringResource(R.string.timeline_header_day),
                onClick = selectDay,
                buttonType = PrimaryButtonType.OnDark,
            )

            SecondaryButton(
                text = stringResource(R.string.timeline_header_month),
                onClick = selectMonth,
                secondaryButtonType = SecondaryButtonType.OnDark,
            )
        } else {
            SecondaryButton(
                text = stringResource(R.string.timeline_header_day),
                onClick = selectDay,
                secondaryButtonType = SecondaryButtonType.OnDark,
            )

            PrimaryButton(
                text = stringResource(R.string.timeline_header_month),
                onClick = selectMonth,
                buttonType = PrimaryButtonType.OnDark,
            )
        }
    }
}

@Preview
@Composable
private fun TimelineHeaderBarPreview() {
    EpsyTheme {
    }
}
