/*
 * Holds one appointment being created or edited in a nullable state flow, seeded by initCreate
 * from the current user or by initEdit from a data store query. Each setter rebuilds the
 * appointment through its copy builder in updateLocally. In edit mode every change is saved at
 * once in the IO scope, and date or title changes also update notifications. Until one of the init
 * methods has set a value, the setters, save and delete do nothing.
 */
package com.misano.epsy.ui.profile.appointments

import androidx.lifecycle.ViewModel
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.Appointment
import com.amplifyframework.datastore.generated.model.AppointmentTypeEnum
import com.misano.core.coroutines.AppIoCoroutineScope
import com.misano.core.ext.asAmplifyDateTime
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.subscribe
import com.misano.epsy.ui.profile.appointments.core.AppointmentNotificationsUseCase
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.user.UserRepository
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class ProfileAppointmentsViewModel(
    private val appointmentNotifications: AppointmentNotificationsUseCase,
    private val appIoCoroutineScope: AppIoCoroutineScope,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Live list of every appointment whose USER_ID equals userId; it is separate from the edited
     * appointment state.
     */
    suspend fun appointments(userId: String): Flow<out List<Appointment>> = subscribe(
        Appointment::class,
        Appointment.USER_ID.eq(userId)
    )

    /**
     * Null means no appointment is being edited yet, which makes updateLocally, saveAppointment
     * and deleteAppointment no-ops.
     */
    val appointment = MutableStateFlow<AppointmentsUiState?>(null)

    fun initCreate() {
        // A new appointment defaults to the current moment, with reminders on, owned by the
        // current user.
        val dateTime = ZonedDateTime.now()
        val app = Appointment.Builder()
            .appointmentDate(dateTime.asAmplifyDateTime())
            .remindersActive(true)
            .userId(userRepository.getUserBlocking().id)
            .build()

        appointment.value = AppointmentsUiState(app)
    }

    fun initEdit(appointmentId: String) {
        // The state stays null until the query's first result arrives; first() throws
        // NoSuchElementException if the flow completes without emitting.
        appIoCoroutineScope.launch {
            val app = AmplifyDataStore.query(Appointment::class, Where.matches(Appointment.ID.eq(appointmentId)))
                .first()
            appointment.value = AppointmentsUiState(app, isEdit = true)
        }
    }

    fun setType(selectedType: AppointmentTypeEnum) {
        updateLocally {
            // Stores the enum's toString text, not the enum itself.
            it.appointmentType(selectedType.toString())
        }
    }

    fun setDate(appointmentAt: ZonedDateTime) {
        // Only date and title changes refresh notifications, since setType, setWho and setNotes
        // keep the default false.
        updateLocally(updateNotification = true) {
            it.appointmentDate(appointmentAt.asAmplifyDateTime())
        }
    }

    fun setWhat(title: String) {
        updateLocally(updateNotification = true) {
            it.title(title)
        }
    }

    fun setWho(editQuery: String) {
        updateLocally {
            it.caregiverText(editQuery)
        }
    }

    fun setNotes(notesEntry: String) {
        updateLocally {
            it.notes(notesEntry)
        }
    }

    private fun updateLocally(
        updateNotification: Boolean = false,
        selector: (Appointment.CopyOfBuilder) -> Appointment.CopyOfBuilder
    ) {
        // updateAndGet may rerun this lambda under contention, so it only builds values; a null
        // state stays null.
        val state = appointment.updateAndGet {
            val originalBuilder = it?.appointment?.copyOfBuilder() ?: return@updateAndGet null
            val updatedApp = selector(originalBuilder).build()
            it.copy(appointment = updatedApp)
        }
        // Create-mode edits stay in memory until saveAppointment, while edit-mode edits are saved
        // on every change.
        state?.takeIf { it.isEdit }?.let { app ->
            if (updateNotification) {
                appointmentNotifications.updateNotificationsFor(app.appointment)
            }
            appIoCoroutineScope.launch {
                AmplifyDataStore.save(app.appointment)
            }
        }
    }

    fun saveAppointment() {
        AnalyticsController.instance.logEvent("new_appointment.completed")
        appointment.value?.appointment?.let { appointment ->
            if (appointment.userId == userRepository.getUserBlocking().id) {
                appointmentNotifications.createNotificationsFor(appointment)
            }

            appIoCoroutineScope.launch {
                AmplifyDataStore.save(appointment)
            }
        }
    }

    fun deleteAppointment() {
        appointment.value?.appointment?.let { appointment ->
            appointmentNotifications.deleteNotificationsFor(appointment)
            appIoCoroutineScope.launch {
                AmplifyDataStore.delete(appointment)
            }
        }
    }
}
