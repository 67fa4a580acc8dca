/*
 * Serves caregiver state to the UI. It exposes the repository's active-user flow and a flag raised
 * while the active user is switched, and it wraps invite and caregiver-removal calls. Creating the
 * view model launches a single analytics event with caregiver and patient counts. Both the
 * auto-selection and the statistics path derive roles from buildCaregiverStatus. That method
 * dereferences the signed-in user with !!, so a user must be loaded before either path runs.
 */
package com.misano.feature.caregivers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.AnalyticsTracker

import aws.sdk.kotlin.services.s3.serde.PlannedMedicationMapper

import com.amplifyframework.datastore.generated.model.CaregiverInvitation
import com.amplifyframework.datastore.generated.model.CaregiverRelationship
import com.amplifyframework.datastore.generated.model.User
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.user.UserRepository

import app.analytics.events.AppAnalyticsEvent

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CaregiversViewModel(
    private val analyticsTracker: AnalyticsTracker,
    val caregiverRepository: CaregiversRepository,
    private val userRepository: UserRepository,
) : ViewModel(), KoinComponent {
    var pendingInviteCode: String? = null

    /** The caregiver-access user currently shown (MainActivity observes it). */
    val data: Flow<User?> get() = caregiverRepository.activeUser

    /**
     * True while [autoSelectActiveUser] switches the active user (a caregiver mode change); the
     * older timeline shows its loading panels meanwhile.
     */
    val modeChangeInProgress = MutableStateFlow(false)

    /**
     * The statistics coroutine runs in viewModelScope, so it is cancelled if the view model is
     * cleared before tracking finishes.
     */
    init {
        viewModelScope.launch {
            trackCaregiverStatistics()
        }
    }

    suspend fun acceptInvite(inviteCode: String) = caregiverRepository.acceptInvite(inviteCode)

    /**
     * Only a pure patient (patient but not caregiver) with at least one caregiver relationship is
     * switched, and the first relationship in the returned list wins. Caregivers and users with no
     * relationships leave the active user untouched.
     */
    fun autoSelectActiveUser() {
        viewModelScope.launch {
            val status = buildCaregiverStatus()
            if (status.isPatient && !status.isCaregiver) {
                val caregivers = caregiverRepository.getCaregiversByPatientId(userRepository.user!!.id)

                // If we have any caregiver relationships then the first one becomes active
                if (caregivers.isNotEmpty()) {
                    val selectedCaregiver = caregivers[0]
                    // The flag is raised before setActiveUser and lowered after it returns, so
                    // observers see true for the duration of the switch.
                    modeChangeInProgress.value = true
                    caregiverRepository.setActiveUser(selectedCaregiver.caregiver.id)
                    modeChangeInProgress.value = false
                }
            }
        }
    }

    /**
     * Only IllegalStateException becomes a failed Result; any other exception still reaches the
     * caller.
     */
    suspend fun deleteCaregiver(caregiverRelationship: CaregiverRelationship): Result<Unit> {
        return try {
            caregiverRepository.removeCaregiver(caregiverRelationship)
        } catch (error: IllegalStateException) {
            Result.failure(error)
        }
    }

    suspend fun generateInvite(): Result<CaregiverInvitation> {
        return try {
            caregiverRepository.generateInvite()
        } catch (error: IllegalStateException) {
            Result.failure(error)
        }
    }

    /**
     * patientCount is the repository's available-user count, passed through unadjusted;
     * trackCaregiverStatistics does the correction.
     */
    fun buildCaregiverStatus(): CaregiverStatus {
        val isCaregiver = userRepository.user!!.isCaregiver
        val isPatient = userRepository.user!!.isPatient
        val totalProviders = caregiverRepository.getAvailableUserCount()
        return CaregiverStatus(isCaregiver = isCaregiver, isPatient = isPatient, patientCount = totalProviders)
    }

    suspend fun trackCaregiverStatistics() {
        // Fetch the status and determine how we'll track it
        val status = buildCaregiverStatus()
        val isCaregiver = status.isCaregiver
        val isPatient = status.isPatient
        val providersCount = status.patientCount

        // The user themselves is not counted as a patient, and non-caregivers have no patients
        val counts = if (isCaregiver && isPatient) {
            // For example, a caregiver who is also a patient with 3 available users is reported
            // with 2 patients.
            providersCount - 1
        } else if (!isCaregiver) {
            0
        } else {
            providersCount
        }
        val currentUserId = userRepository.user!!.id
        // Counts relationships in which the current user is the patient.
        val caregiversCount = caregiverRepository.getCaregiversByPatientId(currentUserId).size

        // Setup a tracking event with the caregiver and patient counts filled in
        val trackingEvent = AppAnalyticsEvent(
            numberOfCaregivers = caregiversCount,
            numberOfPatients = counts
        )
        analyticsTracker.track(trackingEvent)
    }

    /**
     * Every injection in this class resolves through the Koin instance returned here.
     */
    override fun getKoin(): Koin = PlannedMedicationMapper.getKoin()
}
