/*
 * Renders a full-width card: a header row with an icon and a one-line title, then a button group
 * with a primary action and an optional secondary one. The composable keeps no state of its own.
 * Both click lambdas are passed through unchanged, so the caller decides what each button does and
 * when the secondary one is hidden.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.misano.epsy.core.ui.components.ButtonGroup
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/**
 * Card with an icon and a title, followed by a primary action and,
 * unless [hideSecondary] is set, a secondary action.
 */
@Composable
fun MedicationReminderCard(
    onPrimaryClick: () -> Unit,
    hideSecondary: Boolean,
    onSecondaryClick: () -> Unit
) {
    // 16.dp padding on every side plus 16.dp spacing separates the header row from the buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative.
            Image(
                painter = painterResource(2131231397),
                contentDescription = null
            )
            // With softWrap off and Ellipsis overflow, a long title stays on one line and is cut
            // with an ellipsis.
            Text(
                text = stringResource(R.string.medication_reminder_card_title),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                softWrap = false
            )
        }

        ButtonGroup(8.dp, Modifier) {
            m0_2.a(stringResource(2132019197), onPrimaryClick, w.c())
            // When hideSecondary is true, the call is skipped entirely, so onSecondaryClick is
            // never passed to the group.
            if (!hideSecondary) {
                l0_2.a(stringResource(2132019198), onSecondaryClick)
            }
        }
    }
}
