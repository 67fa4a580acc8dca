/*
 * Draws an appointment from the day timeline as a card. AppointmentCard wraps its content in
 * EventCard and stacks four optional parts: an appointment-type tag, chips for the person and the
 * reason, free text, and a questionnaire button. Only the button depends on isReadOnly. Chip draws
 * the pill-shaped labels used for the person and reason values. Two previews show the card before
 * and after a questionnaire id is set.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.designsystem.buttons.PrimaryButton
import com.misano.epsy.core.ui.designsystem.buttons.SecondaryButton
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.ifNotNullOrBlank
import com.misano.feature.timeline.day.DayEvent

import com.misano.core.ext.now

@Composable
fun AppointmentCard(
    dayEvent: DayEvent.Appointment,
    isReadOnly: Boolean,
    onClick: (DayEvent) -> Unit,
    completeQuestionnaire: (String) -> Unit,
    reviewQuestionnaire: (String) -> Unit
) {
    // The caller's onClick gets the whole appointment as a DayEvent. clickable is the inverse of
    // isReadOnly.
    EventCard(
        titleId = R.string.timeline_event_appointment_title,
        time = dayEvent.time,
        color = EpsyTheme.colors.primaryEpsyPurple,
        onClick = { onClick(dayEvent) },
        clickable = !isReadOnly,
    ) {
        Column(
            modifier = Modifier.padding(all = 16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // appointmentType holds a string resource id, so the tag shows only when an id is
            // present.
            if (dayEvent.appointmentType != null) {
                TagView(
                    text = stringResource(dayEvent.appointmentType),
                    color = EpsyTheme.colors.neutralGrey50,
                    iconId = com.misano.epsy.core.ui.R.drawable.appointment_16_filled,
                )
            }

            // The row is emitted only when at least one of the two values has text. This keeps an
            // empty FlowRow out of the column, where it would still take a 16dp spacing slot.
            if (!dayEvent.reason.isNullOrBlank() || !dayEvent.with.isNullOrBlank()) {
                FlowRow(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // "with" comes before "reason". Each chip is skipped on its own when its value
                    // is null or blank. For example, with "Dr. Smith" and a reason of "   " the
                    // row holds one chip.
                    dayEvent.with.ifNotNullOrBlank {
                        Chip(it)
                    }
                    dayEvent.reason.ifNotNullOrBlank {
                        Chip(it)
                    }
                }
            }

            dayEvent.text.ifNotNullOrBlank {
                Text(
                    modifier = Modifier,
                    text = it,
                    color = EpsyTheme.colors.neutralGrey10,
                    style = EpsyTheme.typography.b2,
                )
            }

            // The button is chosen from two inputs. With no questionnaire and an editable card,
            // the primary button completes one and passes the appointment id. With an existing
            // questionnaire and an editable card, the secondary button reviews it and passes the
            // questionnaire id. A read-only card shows no button.
            if (dayEvent.questionnaireId == null && !isReadOnly) {
                PrimaryButton(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.timeline_event_appointment_complete_questionnaire),
                    onClick = { completeQuestionnaire(dayEvent.id) },
                )
            } else if (dayEvent.questionnaireId != null && !isReadOnly) {
                SecondaryButton(
                    modifier = Modifier.align(Alignment.End),
                    text = stringResource(R.string.timeline_event_appointment_review_questionnaire),
                    onClick = { reviewQuestionnaire(dayEvent.questionnaireId) }
                )
            }
        }
    }
}

/**
 * The 100dp corner radius is larger than half the chip's height, so the ends round fully into a
 * pill shape.
 */
@Composable
internal fun Chip(text: String) {
    Text(
        modifier = Modifier
            .background(EpsyTheme.colors.neutralGrey50, shape = RoundedCornerShape(100.dp))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        text = text,
        color = EpsyTheme.colors.neutralGrey10,
        style = EpsyTheme.typography.s2
    )
}

/**
 * questionnaireId is null and the card is editable, so this preview shows the
 * complete-questionnaire button.
 */
@Preview(showBackground = true)
@Composable
fun AppointmentCardPreview() {
    EpsyTheme {
        AppointmentCard(
            dayEvent = DayEvent.Appointment(
                timeStamp = now,
                time = "12:44",
                id = "1",
                text = "Appointment text",
                with = "Dr. Smith",
                reason = "Consultation",
                appointmentType = R.string.timeline_event_appointment_type_other,
                questionnaireId = null,
            ),
            isReadOnly = false,
            onClick = {},
            completeQuestionnaire = {},
            reviewQuestionnaire = {}
        )
    }
}

/**
 * The only difference from the first preview is a non-null questionnaireId, which switches the
 * button to review.
 */
@Preview(showBackground = true)
@Composable
fun AppointmentCardPreviewCompleted() {
    EpsyTheme {
        AppointmentCard(
            dayEvent = DayEvent.Appointment(
                timeStamp = now,
                time = "12:44",
                id = "1",
                text = "Appointment text",
                with = "Dr. Smith",
                reason = "Consultation",
                appointmentType = R.string.timeline_event_appointment_type_other,
                questionnaireId = "Questionnaire ID",
            ),
            isReadOnly = false,
            onClick = {},
            completeQuestionnaire = {},
            reviewQuestionnaire = {}
        )
    }
}
