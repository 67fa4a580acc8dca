/*
 * Builds one object of the seizure, device dose, medication, questionnaire, appointment, aura and
 * single med dose logging features, chosen by an integer id fixed at construction. Each invoke
 * call runs the `when` on that id and calls a constructor, so every call yields a fresh instance,
 * and every constructor argument comes from `scope.e(null, null, SomeType::class)` with the
 * argument's declared type. Ids 0 to 28 each name one class, and any other value, negatives
 * included, falls to the aura logging view model. The two view model branches ask the scope for
 * use case types that other ids here construct, so those ids must be registered with the same
 * scope.
 */
package app.di2

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.coroutines.ScopeMarker
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.appointment.core.CreateAppointmentUseCase
import com.misano.feature.logging.appointment.core.DeleteAppointmentUseCase
import com.misano.feature.logging.appointment.core.EditAppointmentUseCase
import com.misano.feature.logging.appointment.core.GetAppointmentUseCase
import com.misano.feature.logging.appointment.ui.AppointmentViewModel
import com.misano.feature.logging.aura.AuraLoggingViewModel
import com.misano.feature.logging.aura.core.CreateAuraUseCase
import com.misano.feature.logging.aura.core.DeleteAuraUseCase
import com.misano.feature.logging.aura.core.EditAuraUseCase
import com.misano.feature.logging.aura.core.GetAuraUseCase
import com.misano.feature.logging.medication.core.CreateMedicationEventUseCase
import com.misano.feature.logging.medication.core.DeleteMedicationEventUseCase
import com.misano.feature.logging.medication.core.EditMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationEventUseCase
import com.misano.feature.logging.medication.core.GetMedicationUseCase
import com.misano.feature.logging.questionnaire.core.DeleteQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.EditQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireDetailsUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireTypesUseCase
import com.misano.feature.logging.questionnaire.core.GetQuestionnaireUseCase
import com.misano.feature.logging.questionnaire.core.QuestionnaireCoreConstants
import com.misano.feature.logging.questionnaire.core.SubmitQuestionnaireUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureVideoUseCase
import com.misano.feature.logging.seizure.core.SeizureTimestampFormatter
import com.misano.feature.logging.singledevicedose.core.CreateDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.DeleteDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.EditDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.GetDeviceDoseEventUseCase
import com.misano.feature.logging.singlemeddose.core.CreateEventUseCase
import com.misano.library.datasource.appointment.AppointmentNotificationRepository
import com.misano.library.datasource.appointment.AppointmentRepository
import com.misano.library.datasource.mediafiles.MediaFileRepository
import com.misano.library.datasource.questionnaire.QuestionnaireRepository
import com.misano.library.datasource.user.UserRepository
import functions.Action2
import app.questionnaire.mapping.QuestionnaireMapper
import parameters.DefinitionParams
import resources.ResourceProvider
import scope.DependencyScope

/**
 * Factory and view model definitions of the logging features; [id] selects which one is built.
 */
class DefinitionDispatcher2(
    @JvmField val id: Int,
) : Action2<DependencyScope, DefinitionParams, Any> {
    /**
     * Only `scope` feeds the constructions, and inside a branch the `scope.e` calls run top to
     * bottom as written, because Kotlin evaluates named arguments in call-site order whatever the
     * constructor's parameter order is.
     */
    override fun invoke(
        scope: DependencyScope,
        params: DefinitionParams,
    ): Any = when (id) {
        // Id 0 needs four scope lookups: data store, time formatter, user repository and analytics
        // tracker.
        0 -> {
            SaveSeizureUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
                userRepository =
                    scope.e(null, null, UserRepository::class), 
                analyticsTracker =
                    scope.e(null, null, AnalyticsTracker::class), 
            )
        }
        // Id 1 takes the same four types as id 0 plus MediaFileRepository, so a scope missing only
        // the media repository can still build id 0 and fail here.
        1 -> {
            SaveSeizureVideoUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
                mediaFileRepository =
                    scope.e(null, null, MediaFileRepository::class), 
                userRepository =
                    scope.e(null, null, UserRepository::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
                analyticsTracker =
                    scope.e(null, null, AnalyticsTracker::class), 
            )
        }
        // Id 2 is the only branch whose sole dependency is the Android Application.
        2 -> {
            SeizureTimestampFormatter(
                application =
                    scope.e(null, null, Application::class), 
            )
        }
        // Ids 3 to 5 and 7 cover device dose events: create (3) also takes the analytics tracker
        // and time formatter, while delete, edit and get take only the data store.
        3 -> {
            CreateDeviceDoseEventUseCase(
                analyticsTracker =
                    scope.e(null, null, AnalyticsTracker::class), 
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
            )
        }
        4 -> {
            DeleteDeviceDoseEventUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        5 -> {
            EditDeviceDoseEventUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        // Appointment delete (6), edit (17) and get (22) all take the appointment repository and a
        // ScopeMarker, and delete and edit also take the notification repository. Their classes
        // are requested by the view model at id 28.
        6 -> {
            DeleteAppointmentUseCase(
                appointmentRepository =
                    scope.e(null, null, AppointmentRepository::class), 
                appointmentNotificationRepository =
                    scope.e(null, null, AppointmentNotificationRepository::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        // Get for device dose events sits at id 7, after the appointment delete at 6, so ids are
        // not grouped by feature and new entries must keep existing numbers unchanged.
        7 -> {
            GetDeviceDoseEventUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        // Id 8 is the medication create case and, like id 0, takes four dependencies including the
        // user repository, unlike the device dose and aura create cases.
        8 -> {
            CreateMedicationEventUseCase(
                analyticsTracker =
                    scope.e(null, null, AnalyticsTracker::class), 
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
                userRepository =
                    scope.e(null, null, UserRepository::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
            )
        }
        // Ids 9 to 12 each take only the data store: delete, edit and get of medication events,
        // then GetMedicationUseCase at 12.
        9 -> {
            DeleteMedicationEventUseCase(
                amplifyDataStore = scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        10 -> {
            EditMedicationEventUseCase(
                amplifyDataStore = scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        11 -> {
            GetMedicationEventUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        12 -> {
            GetMedicationUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        // Id 13 is the only branch that reads nothing from the scope, so it works even in an empty
        // scope.
        13 -> {
            QuestionnaireCoreConstants()
        }
        // Questionnaire ids 14, 15, 16, 18 and 19 share one shape, repository plus ScopeMarker,
        // and the appointment edit at 17 sits between them.
        14 -> {
            DeleteQuestionnaireUseCase(
                questionnaireRepository =
                    scope.e(null, null, QuestionnaireRepository::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        15 -> {
            EditQuestionnaireUseCase(
                questionnaireRepository =
                    scope.e(null, null, QuestionnaireRepository::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        16 -> {
            GetQuestionnaireTypesUseCase(
                questionnaireRepository =
                    scope.e(null, null, QuestionnaireRepository::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        17 -> {
            EditAppointmentUseCase(
                appointmentRepository =
                    scope.e(null, null, AppointmentRepository::class), 
                appointmentNotificationRepository =
                    scope.e(null, null, AppointmentNotificationRepository::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        // Ids 18 and 19 are both questionnaire reads and differ only in the class built, not in
        // what they take from the scope.
        18 -> {
            GetQuestionnaireUseCase(
                questionnaireRepository =
                    scope.e(null, null, QuestionnaireRepository::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        19 -> {
            GetQuestionnaireDetailsUseCase(
                questionnaireRepository =
                    scope.e(null, null, QuestionnaireRepository::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        // Id 20 builds the mapper from a ResourceProvider alone, with no repository or
        // ScopeMarker.
        20 -> {
            QuestionnaireMapper(
                resourceProvider =
                    scope.e(null, null, ResourceProvider::class), 
            )
        }
        // Id 21 makes five lookups, the most of any use case here: it adds the user repository,
        // time formatter and analytics tracker to the repository and ScopeMarker the other
        // questionnaire ids take.
        21 -> {
            SubmitQuestionnaireUseCase(
                questionnaireRepository =
                    scope.e(null, null, QuestionnaireRepository::class), 
                userRepository =
                    scope.e(null, null, UserRepository::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
                analyticsTracker =
                    scope.e(null, null, AnalyticsTracker::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        // Id 22 is the appointment read, requested again at id 28 as GetAppointmentUseCase.
        22 -> {
            GetAppointmentUseCase(
                appointmentRepository =
                    scope.e(null, null, AppointmentRepository::class), 
                scopeMarker =
                    scope.e(null, null, ScopeMarker::class), 
            )
        }
        // Aura create (23) takes analytics, data store and time formatter, while delete (24), edit
        // (25) and get (26) take only the data store. The fallback branch asks the scope for all
        // four of these classes.
        23 -> {
            CreateAuraUseCase(
                analyticsTracker =
                    scope.e(null, null, AnalyticsTracker::class), 
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
            )
        }
        24 -> {
            DeleteAuraUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        25 -> {
            EditAuraUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        26 -> {
            GetAuraUseCase(
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
            )
        }
        // Id 27 takes the same three dependency types as ids 3 and 23.
        27 -> {
            CreateEventUseCase(
                analyticsTracker =
                    scope.e(null, null, AnalyticsTracker::class), 
                amplifyDataStore =
                    scope.e(null, null, AmplifyDataStore::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
            )
        }
        // Id 28 asks for seven types. The delete, edit and get appointment use cases match ids 6,
        // 17 and 22, but CreateAppointmentUseCase is built by no id in this `when`, so the scope
        // must get it from elsewhere. SavedStateHandle and DefaultCoroutineScope also come from
        // the scope.
        28 -> {
            AppointmentViewModel(
                savedStateHandle =
                    scope.e(null, null, SavedStateHandle::class), 
                createAppointmentUseCase =
                    scope.e(null, null, CreateAppointmentUseCase::class), 
                deleteAppointmentUseCase =
                    scope.e(null, null, DeleteAppointmentUseCase::class), 
                editAppointmentUseCase =
                    scope.e(null, null, EditAppointmentUseCase::class), 
                getAppointmentUseCase =
                    scope.e(null, null, GetAppointmentUseCase::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
                defaultCoroutineScope =
                    scope.e(null, null, DefaultCoroutineScope::class), 
            )
        }
        else -> {
            // The fallback covers every id outside 0 to 28. For example, id 29 or -1 both reach
            // here and make eight lookups: SavedStateHandle, the four aura use cases built by ids
            // 23 to 26, DefaultCoroutineScope, the user repository and the time formatter.
            AuraLoggingViewModel(
                savedStateHandle =
                    scope.e(null, null, SavedStateHandle::class), 
                getAura =
                    scope.e(null, null, GetAuraUseCase::class), 
                deleteAura =
                    scope.e(null, null, DeleteAuraUseCase::class), 
                createAura =
                    scope.e(null, null, CreateAuraUseCase::class), 
                editAura =
                    scope.e(null, null, EditAuraUseCase::class), 
                defaultCoroutineScope =
                    scope.e(null, null, DefaultCoroutineScope::class), 
                userRepository =
                    scope.e(null, null, UserRepository::class), 
                timeFormatter =
                    scope.e(null, null, TimeFormatter::class), 
            )
        }
    }
}
