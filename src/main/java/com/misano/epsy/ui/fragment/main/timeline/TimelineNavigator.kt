/*
 * Turns timeline requests into screen changes on the NavController passed in. Each method builds
 * one generated navigation action from its arguments and passes it, with that NavController, to
 * NavigationAssistant.navigate. Only editAppointment chooses between two destinations, by reading
 * a remote-config flag. Only editMedication reshapes its arguments, turning lists into arrays and
 * the timestamp into the form the action takes, through TimeUtils.
 */
package com.misano.epsy.ui.fragment.main.timeline

import com.amplifyframework.core.model.temporal.Temporal
import androidx.navigation.NavController
import com.misano.core.ext.TimeUtils
import com.misano.core.navigation.NavigationAssistant
import com.misano.feature.timeline.TimelineFragmentDirections.actionAddQuestionnaire
import com.misano.feature.timeline.TimelineFragmentDirections.actionAppointmentDetails
import com.misano.feature.timeline.TimelineFragmentDirections.actionAuraDetails
import com.misano.feature.timeline.TimelineFragmentDirections.actionEditQuestionnaire
import com.misano.feature.timeline.TimelineFragmentDirections.actionJournalDetails
import com.misano.feature.timeline.TimelineFragmentDirections.actionSeizureDetails
import com.misano.feature.timeline.TimelineFragmentDirections.actionSeizureDetailsVideo
import com.misano.feature.timeline.TimelineFragmentDirections.actionSetupMedReminders
import com.misano.feature.timeline.TimelineFragmentDirections.actionSideEffectDetails
import com.misano.feature.timeline.TimelineFragmentDirections.actionSingleDeviceDoseDetails
import com.misano.feature.timeline.TimelineFragmentDirections.actionSingleMedDoseDetails
import com.misano.feature.timeline.TimelineFragmentDirections.actionSplfAppointmentDetails
import com.misano.feature.timeline.TimelineFragmentDirections.actionStartMedicationLogging
import com.misano.feature.timeline.TimelineHostNavigator
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean

/**
 * Keeps no state beyond the two constructor values, so every call navigates again and nothing is
 * remembered between calls.
 */
class TimelineNavigator(private val navController: NavController,
                        private val timeUtils: TimeUtils
): TimelineHostNavigator {

    /**
     * As-needed device doses and as-needed medication doses open different detail screens, though
     * both take only the record id.
     */
    override fun editAsNeededDevice(id: String) {
        NavigationAssistant.navigate(
            navController,
            actionSingleDeviceDoseDetails(id)
        )
    }

    override fun editAsNeededMedication(id: String) {
        NavigationAssistant.navigate(
            navController,
            actionSingleMedDoseDetails(id)
        )
    }

    override fun editAura(id: String) {
        NavigationAssistant.navigate(navController, actionAuraDetails(id))
    }

    override fun editJournal(id: String) {
        NavigationAssistant.navigate(navController, actionJournalDetails(id))
    }

    override fun editSeizure(id: String) {
        NavigationAssistant.navigate(navController, actionSeizureDetails(id))
    }

    override fun editSideEffect(id: String) {
        NavigationAssistant.navigate(navController, actionSideEffectDetails(id))
    }

    override fun editAppointment(id: String) {
        // The flag is read at each call rather than stored here, so a changed config value picks
        // the screen on the next tap. True opens the SPLF details screen, and false opens the
        // other one.
        if (RemoteConfigController.lazyHolder.value.getBoolean(RemoteConfigValueBoolean.ENABLE_APPOINTMENTS_SPLF)) {
            NavigationAssistant.navigate(
                navController,
                actionSplfAppointmentDetails(id)
            )
        } else {
            NavigationAssistant.navigate(
                navController,
                actionAppointmentDetails(id)
            )
        }
    }

    /**
     * Takes an appointment id to start a new questionnaire, while reviewQuestionnaire below takes
     * the questionnaire's own id.
     */
    override fun completeQuestionnaire(appointmentId: String) {
        NavigationAssistant.navigate(
            navController,
            actionAddQuestionnaire(appointmentId)
        )
    }

    override fun reviewQuestionnaire(questionnaireId: String) {
        NavigationAssistant.navigate(
            navController,
            actionEditQuestionnaire(questionnaireId)
        )
    }

    override fun setupMedReminders() {
        NavigationAssistant.navigate(navController, actionSetupMedReminders())
    }

    /**
     * Opens the video form of the seizure details screen, not the one editSeizure opens.
     */
    override fun openSeizureVideo(seizureId: String) {
        NavigationAssistant.navigate(navController, actionSeizureDetailsVideo(seizureId))
    }

    override fun editMedication(
        medicationsIds: List<String>,
        timeIds: List<String>,
        medEventsIds: List<String>,
        timeStamp: Temporal.DateTime
    ) {
        // The action takes arrays, so each list is copied in order, and an empty list gives an
        // empty array. The three lists are passed separately with no check that their lengths
        // match.
        NavigationAssistant.navigate(
            navController,
            actionStartMedicationLogging(
                medicationsIds.toTypedArray(),
                timeIds.toTypedArray(),
                medEventsIds.toTypedArray(),
                timeUtils.timestampFormTemporal(timeStamp)
            )
        )
    }

}
