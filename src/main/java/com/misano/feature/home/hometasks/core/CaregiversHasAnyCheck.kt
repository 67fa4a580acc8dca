/*
 * Suspending check that reports whether the repository lists at least one caregiver for the given
 * patient id.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.caregivers.CaregiversRepository

class CaregiversHasAnyCheck(
    private val caregiversRepository: CaregiversRepository,
    private val userId: String,
): suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        return try {
            caregiversRepository.getCaregiversByPatientId(userId).isNotEmpty()
        } catch (error: Throwable) {
            // A failing lookup is treated the same as an empty list, so the result is false.
            false
        }
    }

}
