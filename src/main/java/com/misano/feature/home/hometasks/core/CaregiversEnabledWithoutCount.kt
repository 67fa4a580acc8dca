/*
 * Suspending check that is true only when caregivers are enabled and the repository reports zero
 * available users.
 */
package com.misano.feature.home.hometasks.core

import com.misano.library.datasource.caregivers.CaregiversRepository

class CaregiversEnabledWithoutCount(
    private val caregiversRepository: CaregiversRepository,
    private val caregiversEnabled: Boolean,
): suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        // The repository is queried even when caregiversEnabled is false, because the flag is
        // tested second.
        return caregiversRepository.getAvailableUserCount() == 0 && caregiversEnabled
    }

}
