/*
 * Backs the profile screen. The signed-in user's caregivers are fetched each time the stored user
 * changes. Each list goes to CaregiverListCollector, which stores it in caregivers and rebuilds
 * the ProfileStatus in uiState, while a second collection copies the user into uiState. Care plan
 * rows are derived from CareplanRepository. Doctor connections are re-read whenever a counter flow
 * is bumped after a submit or delete.
 */
package com.misano.epsy.ui.viewmodel.restricted.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.misano.core.preferences.TutorialPreferences
import com.misano.epsy.infrastructure.DatastoreEventUtils.toSettingsCareplanItem
import com.misano.epsy.model.Doctor
import com.misano.epsy.repository.CareplanRepository
import com.misano.epsy.repository.ProfileRepository
import com.misano.epsy.ui.view.ProfileCareplanItem
import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.isProfileComplete
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import status.ProfileStatus
import viewstate.ProfileViewState

class ProfileViewModel(
    application: Application,
    val profileRepository: CareplanRepository,
    private val doctorRepository: ProfileRepository,
    private val caregiverRepository: CaregiversRepository,
    private val userRepository: UserRepository,
    private val learningRepository: ContentFavouritesRepository,
    preferences: TutorialPreferences,
) : AndroidViewModel(application), KoinComponent {

    /**
     * Written by CaregiverListCollector and read by buildUiState for hasCaregivers.
     */
    val caregivers = MutableStateFlow<List<CaregiverRelationship>>(emptyList())
    /**
     * Starts with no user and every status flag false until the first caregiver fetch completes.
     */
    val uiState = MutableStateFlow(
        value = ProfileViewState(
            user = null,
            status = ProfileStatus(
                hasCaregivers = false,
                hasCompletedCaring = false,
                hasShared = false,
                hasCompletedUser = false,
                hasBookmarks = false
            )
        ),
    )

    /**
     * The signed-in patient's caregivers, fetched again each time the stored user changes.
     */
    private fun CaregiversRepository.observe(): Flow<List<CaregiverRelationship>> =
        userRepository.userFlow.filterNotNull().map { getCaregiversByPatientId(it.id) }

    /**
     * Both launches call observe(), so each user change triggers two separate caregiver fetches.
     */
    init {
        viewModelScope.launch {
            caregiverRepository.observe().collect(CaregiverListCollector(this@ProfileViewModel))
        }
        viewModelScope.launch {
            // combine emits only once both flows have produced a value, so the user is not set
            // until the first caregiver fetch returns.
            userRepository.userFlow
                .combine(
                    caregiverRepository.observe()
                ) { user, caregivers ->
                    uiState.update {
                        // copy keeps the status written by CaregiverListCollector and replaces
                        // only the user.
                        it.copy(
                            user = user,
                        )
                    }
                }
                .collect()
        }
    }

    /**
     * Makes a blocking user read and takes snapshots of caregivers and favourites. A later change
     * to favourites does not reach the status until this function runs again.
     */
    internal fun buildUiState(): ProfileStatus {
        val user = userRepository.getUserBlocking()
        val hasCaregivers = caregivers.value.isNotEmpty()
        return ProfileStatus(
            hasCompletedCaring = user.isProfileComplete(),
            hasCaregivers = hasCaregivers,
            hasShared = user.shareCodeRequested,
            hasCompletedUser = user.hasCompletedPersonalProfile,
            hasBookmarks = learningRepository.favourites.value.isNotEmpty()
        )
    }

    suspend fun updateUser(user: UserV2) = userRepository.updateUser(user)

    /**
     * The user's care plan as rows: the medications and the single doses that are not archived.
     */
    suspend fun careplan(): Flow<List<ProfileCareplanItem>> {
        val context = getApplication<Application>()
        // The user id is read once, through a blocking call, when careplan() is invoked. Null
        // lists count as empty, and regular medications come before single doses.
        return profileRepository.observeMedicationForProfile(context, loggedInUser.id).map { plan ->
            plan.medications.orEmpty().map { toSettingsCareplanItem(it, context) } +
                plan.singleDoseMedications.orEmpty().map { toSettingsCareplanItem(it, context) }
        }
    }

    /**
     * There is no caching: every access performs a new blocking read of the stored user.
     */
    val loggedInUser: UserV2
        get() = userRepository.getUserBlocking()

    /** Bumped after each submitted or deleted connection, so the doctors are read again. */
    private val doctorConnectionsChanged = MutableStateFlow(0)

    /** The doctors the user shares data with, read from the legacy API. */
    fun getConnectedDoctors(): Flow<List<Doctor>> =
        doctorConnectionsChanged.map { doctorRepository.fetchDoctorConnections() }

    /**
     * A one-off fetch that is independent of the counter flow.
     */
    suspend fun hasDoctorConnections(): Boolean = doctorRepository.fetchDoctorConnections().isNotEmpty()

    fun submitDoctorConnection(code: String) {
        viewModelScope.launch {
            doctorRepository.submitDoctorConnection(code)
            // The bump runs only after the call returns. For example, 0 becomes 1, which re-emits
            // getConnectedDoctors. If the call throws, the counter is not bumped.
            doctorConnectionsChanged.update { it + 1 }
        }
    }

    fun deleteDoctorConnection(doctor: Doctor) {
        viewModelScope.launch {
            doctorRepository.deleteDoctorConnection(doctor.id)
            doctorConnectionsChanged.update { it + 1 }
        }
    }

    /**
     * Koin is resolved from the global context rather than a scoped one.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
