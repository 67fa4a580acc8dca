package com.misano.feature.profile.connections.core

import com.misano.library.datasource.caregivers.CaregiversRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RetrieveActiveUserUseCase(
    private val caregiverDataSource: CaregiversRepository,
) {
    suspend operator fun invoke() =
        withContext(Dispatchers.IO) {
            // The active user the caregivers repository holds (null until one is selected).
            caregiverDataSource.activeUser
        }
}
