package com.misano.feature.profile.connections.core

import com.misano.library.datasource.caregivers.CaregiversRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.withContext

class RetrieveAvailableUsersUseCase(
    private val caregiverDataSource: CaregiversRepository,
) {
    /**
     * The available users (the signed-in user first, then its connections), leaving out the empty
     * lists stored before the first refresh.
     */
    suspend operator fun invoke() =
        withContext(Dispatchers.IO) {
            caregiverDataSource.getAvailableUsers()
                .filter { it.isNotEmpty() }
        }
}
