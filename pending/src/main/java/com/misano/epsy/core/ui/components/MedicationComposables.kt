/*
 * Draws parts of a medication timeline in Compose: a round icon badge and a card for one
 * medication event. Colours and typography come from the app's composition locals. The card shows
 * a logged-at caption for early or late intakes and lists each medication through MedicationItem
 * with dividers between them. For upcoming or not-logged events it can add a right-aligned log
 * action wired to onLogClick.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import button.NotLoggedLogButtonStyle
import button.UpcomingLogButtonStyle
import com.misano.feature.timeline.day.MedicationEvent2
import com.misano.feature.timeline.day.MedicationEventType
import com.misano.feature.timeline.day.ui.MedicationItem
import app.symptoms.LocalAppColors
import theme.LocalAppTypography

/**
 * Fills a 24dp circle with buttonBackground and centres a 24dp icon on it; description becomes the
 * icon's accessibility label, and enabled only picks iconEnabled or iconDisabled as the tint.
 */
@Composable
fun RangeChangeButton(icon: ImageVector, description: String, enabled: Boolean) {
    Box(modifier = Modifier.background(LocalAppColors.current.buttonBackground, CircleShape).size(24.dp)) { Icon(
        modifier = Modifier.size(24.dp).align(Alignment.Center),
        painter = rememberVectorPainter(icon),
        contentDescription = description,
        tint =
            if (enabled) LocalAppColors.current.iconEnabled else
                        LocalAppColors.current.iconDisabled,
    ) }
}

@Composable
fun MedicationEventCard(event: MedicationEvent2, enabled: Boolean, onLogClick: () ->
Unit) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only TAKEN_LATE and TAKEN_EARLY events get this caption; every other type goes straight
        // to the medication list.
        if (event.type in
            setOf(
                MedicationEventType.TAKEN_LATE,
                MedicationEventType.TAKEN_EARLY,
            )
        ) {
            // loggedAt is the single format argument of logged_at_label, so its string form is
            // what the caption shows.
            Text(
                text = stringResource(
                                                R.string.logged_at_label,
                                                (event.loggedAt),
                                            ),
                color = LocalAppColors.current.secondaryText,
                style = LocalAppTypography.current.caption,
            )
        }
        // Three medications draw item, divider, item, divider, item, so two dividers; one
        // medication draws no divider, and an empty list draws nothing.
        event.medications.forEachIndexed { index, medication ->
            MedicationItem(medication, event.type)
            // Dividers only go between items, not after the last one
            if (index + 1 < event.medications.size) {
                HorizontalDivider()
            }
        }
        // The log action is added only when enabled is false; UPCOMING and NOT_LOGGED share label,
        // handler and placement and differ only in component and style, while other types get no
        // action.
        if (event.type == MedicationEventType.UPCOMING && !enabled) {
            m0_2.a(
                text = stringResource(R.string.medication_log_button),
                onClick = onLogClick,
                modifier = Modifier.align(Alignment.End).padding(top = 8.dp),
                style = UpcomingLogButtonStyle,
            )
        } else if (event.type == MedicationEventType.NOT_LOGGED && !enabled) {
            l0_2.a(
                text = stringResource(R.string.medication_log_button),
                onClick = onLogClick,
                modifier = Modifier.align(Alignment.End).padding(top = 8.dp),
                style = NotLoggedLogButtonStyle,
            )
        }
    }
}
