/*
 * Keeps composable lambdas as fields of nested objects, so each lambda is built once and shared
 * rather than recreated on every composition. The AppointmentCard group supplies slot content for
 * chips and notes text, plus two sample cards, while the second object wraps the completed-card
 * preview.
 */
package com.misano.feature.timeline.day.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.misano.core.ext.now
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.timeline.day.DayEvent

object ComposableSingletons {

    object AppointmentCard { // not AppointmentCardKt: the Compose compiler takes ComposableSingletons$AppointmentCardKt for AppointmentCard.kt
        internal val lambda_1: @Composable (String) -> Unit = { type: String ->
            Chip(type)
        }

        internal val lambda_2: @Composable (String) -> Unit = { location: String ->
            Chip(location)
        }

        /**
         * Notes render as plain text in the theme's neutral grey with b1 typography, unlike type
         * and location, which go through Chip.
         */
        internal val lambda_3: @Composable (String) -> Unit = { notes: String ->
            Text(
                notes,
                color = EpsyTheme.colors.neutralGrey10,
                style = EpsyTheme.typography.b1
            )
        }

        /**
         * Sample with long doctor and title strings and a null fourth argument; scheduledAt reads
         * now each time the lambda runs, so the event time is taken anew on every run.
         */
        internal val lambda_4: @Composable () -> Unit = {
            val scheduledAt = now
            val e = DayEvent.Appointment(
                "123",
                scheduledAt,
                "12:44",
                null,
                "Dr Test With long Name",
                "Neurology Appointment",
                "1123",
                "Notes"
            )
            AppointmentCard(
                e,
                false,
                {},
                {},
                {}
            )
        }

        /**
         * Second sample sets a string resource and a null seventh argument; both samples pass
         * false and three empty callbacks, so interactions do nothing.
         */
        internal val lambda_5: @Composable () -> Unit = {
            val scheduledAt = now
            val e = DayEvent.Appointment(
                "123",
                scheduledAt,
                "12:44",
                R.string.appointment_type_enum_epilepsy,
                "Dr Test",
                "Neurology",
                null,
                "Remember to talk to Dr about my new triggers"
            )
            AppointmentCard(
                e,
                false,
                {},
                {},
                {}
            )
        }
    }

    object AppointmentCardPreviewCompletedTimelineCardAppointmentCardQuestionnairecompletedKt {
        internal val lambda_1: @Composable () -> Unit = { AppointmentCardPreviewCompleted() }
    }
}
