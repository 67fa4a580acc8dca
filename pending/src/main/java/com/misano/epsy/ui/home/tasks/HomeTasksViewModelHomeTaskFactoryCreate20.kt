/*
 * Reports whether the current user has any caregivers; any failure, including fetching the user,
 * yields false.
 */
package com.misano.epsy.ui.home.tasks

private suspend fun HomeTasksViewModel.homeTaskFactoryCreate20(): Boolean {
    return try {
        caregiversRepository.getCaregiversByPatientId(userRepository.getUser().id).isNotEmpty()
    } catch (e: Throwable) {
        false
    }
}
