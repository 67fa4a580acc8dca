package com.misano.feature.profile.connections.core

import com.misano.library.datasource.caregivers.CaregiversRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RetrieveAvailableUsersUseCase(
    private val caregiverDataSource: CaregiversRepository,
) {
    /**
     * Never returns an empty list; keeps waiting while only empty lists arrive, and throws
     * NoSuchElementException if the flow completes first.
     */
    suspend operator fun invoke() =
        withContext(Dispatchers.IO) {
            // Waits for the first non-empty list of users
            caregiverDataSource.getCaregiversList()
                .filter { it.isNotEmpty() }
                .first()
        }
}
