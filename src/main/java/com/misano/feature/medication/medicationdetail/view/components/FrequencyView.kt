/*
 * Renders the frequency section of the medication detail screen as one outlined card whose height
 * animates as rows are added or removed. FrequencyView always draws a tappable header row, then
 * branches on the Frequency subtype. Scheduled adds a reminder switch and one row per medication
 * time, SingleDose adds an emergency switch, and Unknown adds nothing. The private composables
 * keep no state: each receives its values as parameters and reports taps and toggles through
 * lambdas, which FrequencyView wraps into ViewAction values passed to execute. A switch therefore
 * changes position only when the caller recomposes with an updated Frequency.
 */
package com.misano.feature.medication.medicationdetail.view.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifTrue
import com.misano.epsy.core.ui.utils.noIndicationClickable
import com.misano.feature.medication.medicationdetail.view.Frequency
import com.misano.feature.medication.medicationdetail.view.MedicationTime
import com.misano.feature.medication.medicationdetail.view.ViewAction

/**
 * Card showing the medication frequency, followed by the reminder or emergency switch
 * and the scheduled medication times depending on the kind of frequency.
 */
@Composable
fun FrequencyView(
    headline: String,
    subtitle: String,
    frequency: Frequency,
    execute: (ViewAction) -> Unit,
) {
    // The press animation modifier is attached only while the frequency is Unknown, when the card
    // holds just the header row. Scheduled and SingleDose cards get a plain Modifier.
    FrequencyCard(
        modifier = Modifier.ifTrue(frequency is Frequency.Unknown) { pressAnimation() }
    ) {

        // animateContentSize smooths the height change when the subtype changes, for example from
        // Unknown (header only) to Scheduled with a switch and three time rows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is drawn for every subtype, and a tap sends FrequencyPressed whatever the
            // current frequency is.
            FrequencySelection(
                headline = headline,
                subtitle = subtitle,
                onFrequencyClicked = {
                    execute(ViewAction.FrequencyPressed)
                },
            )
            // Each non-empty branch starts with a divider, so the header is visually separated
            // from the first added row. Unknown adds nothing and leaves a header-only card.
            when (frequency) {
                is Frequency.Scheduled -> {
                    Divider(
                        color = EpsyTheme.colors.neutralGrey50,
                    )
                    // The checked state is read straight from remindersEnabled. A toggle only
                    // emits MedicationRemindersChanged with the requested value, so the switch
                    // does not move until the caller supplies a new Frequency.
                    FrequencySwitch(
                        text = stringResource(R.string.medication_details_reminder_switch),
                        isChecked = frequency.remindersEnabled,
                        onSwitchChecked = { checked ->
                            execute(ViewAction.MedicationRemindersChanged(checked))
                        },
                    )
                    Divider(
                        color = EpsyTheme.colors.neutralGrey50,
                    )
                    // Rows appear in list order and have no dividers between them. An empty list
                    // leaves the card ending at the divider below the reminder switch.
                    for (medicationTime in frequency.medicationTimes) {
                        // A tap passes back only the row's key, so whatever handles
                        // MedicationTimePressed must resolve that key to the matching time itself.
                        MedicationTime(
                            medicationTime = medicationTime,
                            onMedicationTimeClicked = { key ->
                                execute(ViewAction.MedicationTimePressed(key))
                            },
                        )
                    }
                }

                is Frequency.SingleDose -> {
                    Divider(
                        color = EpsyTheme.colors.neutralGrey50,
                    )
                    // Uses the same controlled pattern as the reminder switch, bound to
                    // isEmergency. A single dose shows no time rows.
                    FrequencySwitch(
                        text = stringResource(R.string.medication_details_emergency_switch),
                        isChecked = frequency.isEmergency,
                        onSwitchChecked = { checked ->
                            execute(ViewAction.EmergencyMedicationChanged(checked))
                        },
                    )
                }

                Frequency.Unknown -> {
                    // Do nothing
                }
            }

        }
    }
}


@Composable
private fun FrequencyCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The border uses the same neutralGrey50 as the inner dividers, so the outline and the
    // separators match.
    OutlinedCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.outlinedCardColors(
            containerColor = EpsyTheme.semanticColors.cardContainer,
        ),
        border = BorderStroke(1.dp, EpsyTheme.colors.neutralGrey50),
    ) {
        content()
    }
}

@Composable
private fun FrequencySelection(
    headline: String,
    subtitle: String,
    onFrequencyClicked: () -> Unit,
) {
    // The click modifier comes after the padding, so only the area inside the padding responds to
    // taps. The intrinsic minimum height sizes the row to its tallest child.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .noIndicationClickable(onClick = onFrequencyClicked),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the two texts all the width left after the icon, so long text is
        // ellipsized instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = headline,
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = subtitle,
                color = EpsyTheme.colors.neutralGrey30,
                style = EpsyTheme.typography.b1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The icon is decorative, with a null content description, and the whole row is the click
        // target.
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = null,
            tint = EpsyTheme.colors.primaryEpsyPurple,
        )
    }
}

@Composable
private fun FrequencySwitch(
    text: String,
    isChecked: Boolean,
    onSwitchChecked: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Allows up to three lines, unlike the single-line header texts. The weight keeps the
        // Switch at full size against the right edge.
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .weight(weight = 1F),
            color = EpsyTheme.colors.neutralGrey10,
            style = EpsyTheme.typography.t3,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
        // The requested checked value goes directly to the callback, with no local state in
        // between.
        Switch(
            checked = isChecked,
            onCheckedChange = onSwitchChecked,
        )
    }
}


@Composable
private fun MedicationTime(
    medicationTime: MedicationTime,
    onMedicationTimeClicked: (String) -> Unit,
) {
    // Laid out like the header row, with an arrow in place of the edit icon. The click lambda
    // captures this row's key when it is composed.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .noIndicationClickable(onClick = { onMedicationTimeClicked(medicationTime.key) }),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = medicationTime.title,
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.t3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = medicationTime.scheduledTime.time!!,
                color = EpsyTheme.colors.neutralGrey30,
                style = EpsyTheme.typography.b1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            contentDescription = null,
            tint = EpsyTheme.colors.neutralGrey30,
        )
    }
}
