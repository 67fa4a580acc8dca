/*
 * Publishes the current user's next upcoming appointment as AppointmentState for the home screen.
 * On creation it collects the active user from the caregivers repository, falling back to the
 * signed-in user when none is set. For each user id it restarts a DataStore observe query for that
 * user's appointments from now on, sorted by date. Every query emission maps its first item
 * through refreshState into a new state value. observeJob tracks the single running query, so a
 * user switch cancels the old one.
 */
package com.misano.epsy.ui.home.tasks

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.core.model.query.QuerySortBy
import com.amplifyframework.core.model.query.QuerySortOrder
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.core.ext.isToday
import com.misano.core.ext.isTomorrow
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.infrastructure.asTimeDisplayString
import com.misano.core.ext.now
import com.misano.epsy.ui.factory.FormatFactory
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent

class HomeAppointmentsViewModel(
    val context: Application,
    private val caregiversRepository: CaregiversRepository,
    private val userRepository: UserRepository,
) : ViewModel(), KoinComponent {

    /**
     * Starts as "no appointment", so collectors see an empty state before the first query result
     * arrives.
     */
    private val _nextAppointment = MutableStateFlow(AppointmentState(hasNextAppointment = false))
    val nextAppointment: Flow<AppointmentState>
        get() = _nextAppointment

    /**
     * At most one observe query is kept here; the next user change cancels it before starting
     * another.
     */
    private var observeJob: Job? = null

    init {
        viewModelScope.launch {
            // Each emission of the active user restarts appointment observation for that user's
            // id.
            caregiversRepository.activeUser.collect {
                // getUserBlocking blocks its thread, so the fallback lookup runs on the IO
                // dispatcher rather than the main thread.
                withContext(Dispatchers.IO) {
                    // Without an active user, fall back to the signed-in user
                    if (it == null) {
                        observeAppointments(userRepository.getUserBlocking().id)
                    } else {
                        observeAppointments(it.id)
                    }
                }
            }
        }
    }

    private suspend fun observeAppointments(activeUserId: String) {
        // Cancelling first stops a previous user's query from overwriting the state for the newly
        // selected user.
        observeJob?.cancel()
        observeJob = viewModelScope.launch(Dispatchers.IO) {
            val sort = QuerySortBy("Appointment", "appointmentDate", QuerySortOrder.ASCENDING)

            // Matches appointmentDate >= now, with now evaluated once when the query is built, and
            // userId equal to the given id. The ascending sort puts the soonest appointment first.
            AmplifyDataStore.observeQuery(
                Appointment::class,
                ObserveQueryOptions(
                    Appointment.APPOINTMENT_DATE.ge(now)
                        .and(Appointment.USER_ID.eq(activeUserId)),
                    listOf(sort),
                ),
            )
                .collect {
                    // Only the earliest match is shown; an empty result resets the state to "no
                    // appointment".
                    refreshState(it.items.firstOrNull())
                }
        }
    }

    private fun refreshState(nextItem: Appointment?) {
        var title: String?
        var subtitle: String
        val hasAppointment = nextItem != null

        if (nextItem == null) {
            _nextAppointment.value = AppointmentState(hasNextAppointment = false)
            return
        } else if (nextItem.appointmentDate.isToday()) {
            title = context.getString(com.misano.epsy.core.strings.R.string.today)
            subtitle =
                "${title}, ${nextItem.appointmentDate.asTimeDisplayString(context)}"
        } else if (nextItem.appointmentDate.isTomorrow()) {
            title = context.getString(com.misano.epsy.core.strings.R.string.tomorrow)
            subtitle =
                "${title}, ${nextItem.appointmentDate.asTimeDisplayString(context)}"
        } else {
            title = FormatFactory.getPrettyDatePartialWithTime(
                context,
                nextItem.appointmentDate.toDate()
            )
            subtitle = title
        }

        // This replaces the subtitle set above. Tomorrow yields "<tomorrow>, <time>", and every
        // other date, including today, yields the pretty date with time.
        if (nextItem.appointmentDate.isTomorrow()) {
            subtitle =
                "${context.getString(com.misano.epsy.core.strings.R.string.tomorrow)}, ${nextItem.appointmentDate.asTimeDisplayString(context)}"
        } else {
            subtitle = FormatFactory.getPrettyDatePartialWithTime(
                context,
                nextItem.appointmentDate.toDate(),
            )
        }

        // The computed subtitle becomes the state's title and the title/caregiver summary its
        // subTitle. showAddQuestioner is true only for type "EPILLEPSY".
        _nextAppointment.value =
            AppointmentState(
                hasAppointment,
                subtitle,
                getSubtitle(nextItem),
                nextItem.appointmentType == "EPILLEPSY",
                nextItem.id,
            )
    }

    /**
     * Keeps the non-blank values of title and caregiver text, joined by ", ". For example, title
     * "Checkup" with a blank caregiver gives "Checkup", and both null gives "-".
     */
    private fun getSubtitle(item: Appointment): String {
        return listOf(item.title ?: "", item.caregiverText ?: "").filter { it.isNotBlank() }
            .joinToString(
                separator = ", ",
            ).ifBlank { "-" }
    }
}
