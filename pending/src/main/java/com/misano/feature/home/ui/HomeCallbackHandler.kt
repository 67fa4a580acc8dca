/*
 * Routes one kind of home-screen callback value to HomeNavigation, with the branch fixed by kind
 * at construction. Kind 0 starts a new dose for a MedToday, 1 maps each TodayEvent to its screen,
 * 2 opens the logging fan, 3 opens the timeline at a MedicationDay's date, and any other kind
 * treats the value as a learn article id. The value must have the type its kind expects, or the
 * cast fails before any navigation happens.
 */
package com.misano.feature.home.ui

import com.misano.epsy.core.ui.designsystem.cards.AppointmentDetails
import com.misano.epsy.core.ui.designsystem.cards.MedicationDay
import com.misano.feature.home.core.MedToday
import com.misano.feature.home.core.TodayEvent
import java.time.LocalDate

class HomeCallbackHandler(
    val navigation: HomeNavigation,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val medToday = value as MedToday
                navigation.createNewMedDose.invoke(medToday)
            }
            1 -> {
                val event = value as TodayEvent
                when (event) {
                    // The timeline opens at today's date, read from the system clock when the
                    // event arrives.
                    TodayEvent.INSIGHTS -> navigation.openTimeline.invoke(LocalDate.now())
                    TodayEvent.LOG_AURA -> navigation.createNewAura.invoke()
                    TodayEvent.LOG_DEVICE_DOSES -> {
                        navigation.createNewDeviceDoses.invoke()
                    }
                    TodayEvent.LOG_JOURNAL -> navigation.createNewJournal.invoke()
                    TodayEvent.LOG_MEDICATION -> navigation.createNewMedication.invoke()
                    TodayEvent.LOG_QUESTIONNAIRE -> {
                        navigation.createNewQuestionnaire.invoke()
                    }
                    TodayEvent.LOG_SEIZURE -> navigation.createNewSeizure.invoke()
                    TodayEvent.SCHEDULE_APPOINTMENT -> navigation.createNewAppointment.invoke(null)
                    TodayEvent.LOG_EVENT -> navigation.showLoggingFan.invoke()
                }
            }
            2 -> {
                // Only the type is checked here; the appointment details are not passed on.
                value as AppointmentDetails
                navigation.showLoggingFan.invoke()
            }
            3 -> {
                val day = value as MedicationDay
                navigation.openTimeline.invoke(day.date)
            }
            else -> {
                val articleId = value as String
                navigation.openLearn.invoke(articleId)
            }
        }
        // Every branch ends here, so the caller always gets Unit whatever was navigated to.
        return Unit
    }
}
