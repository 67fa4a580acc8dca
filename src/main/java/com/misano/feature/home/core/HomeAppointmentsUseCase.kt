package com.misano.feature.home.core

import com.amplifyframework.core.model.query.ObserveQueryOptions
import com.amplifyframework.datastore.DataStoreQuerySnapshot
import com.amplifyframework.datastore.generated.model.Appointment
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.caregivers.CaregiverAccessChecker
import com.misano.library.remoteconfig.RemoteConfigController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import resources.ResourceProvider
import java.time.format.DateTimeFormatter
import java.util.Locale

/** UseCase responsible for requesting the [AppointmentState]. Not responsible for handling user state. */
class HomeAppointmentsUseCase(
    val caregiversRepository: CaregiverAccessChecker,
    val amplifyClient: AmplifyDataStore,
    val remoteConfig: RemoteConfigController,
    val resources: ResourceProvider,
    val timeFormatter: TimeFormatter,
) {
    /**
     * The locale is read once when this is constructed, so a later locale change does not affect
     * this formatter.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault())

    suspend fun observeAppointments(userId: String?): Flow<AppointmentState> {
        // Only this user's appointments from now onward, earliest first. The lower bound is fixed
        // when the query is built and is not moved forward during observation. The live query
        // takes the date alone: DataStore adds each changed item's id to an AND group in place, so
        // with the user in the query, appointments saved or synced later would drop out.
        val query = ObserveQueryOptions(
            Appointment.APPOINTMENT_DATE.ge(TimeFormatter.now().toTemporalDateTime()),
            listOf(Appointment.APPOINTMENT_DATE.ascending()),
        )
        val snapshots = amplifyClient.observeQuery(Appointment::class, query)
            .map { snapshot -> DataStoreQuerySnapshot(snapshot.items.filter { it.userId == userId }, snapshot.isSynced) }
        // Maps every query snapshot to the state of the next appointment
        return object : Flow<AppointmentState> {
            // Each collect wraps its collector in a new mapper over the same snapshots flow.
            override suspend fun collect(collector: FlowCollector<AppointmentState>) {
                snapshots.collect(HomeAppointmentsMapper(collector, this@HomeAppointmentsUseCase))
            }
        }
    }
}
