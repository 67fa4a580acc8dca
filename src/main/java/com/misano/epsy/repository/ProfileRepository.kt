package com.misano.epsy.repository

import com.misano.epsy.model.Doctor
import com.misano.epsy.network.EpsyApiImplKt

/**
 * The repository that handles doctor connection requests for the Profile page
 * @param api Api to use for network requests
 */
class ProfileRepository(private val api: EpsyApiImplKt) {

    /**
     * Fetch the connected doctors
     */
    suspend fun fetchDoctorConnections(): List<Doctor> {
        // These are direct pass-throughs with no try/catch, so any exception from the api reaches
        // the caller unchanged.
        return api.getDoctorConnections()
    }

    /**
     * Submit a doctor connection code
     * @param code The doctor code
     */
    suspend fun submitDoctorConnection(code: String): Doctor? {
        // The code is forwarded as given, with no trimming or validation here.
        return api.submitDoctorConnection(code)
    }

    /**
     * Delete a doctor connection
     * @param doctorId The id of the doctor being deleted
     */
    suspend fun deleteDoctorConnection(doctorId: String): Boolean {
        return api.deleteDoctorConnection(doctorId)
    }

    /**
     * Update the share data status of a doctor connection
     * @param doctorId The id of the doctor being updated
     * @param isActive The new status of the connection being updated
     */
    suspend fun updateDoctorConnection(doctorId: String, isActive: Boolean): Boolean {
        // The returned Boolean comes straight from the api and is not checked or cached here.
        return api.updateDoctorConnection(doctorId, isActive)
    }

}
