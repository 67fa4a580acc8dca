package com.misano.feature.profile.connections.core

import com.misano.library.datasource.caregivers.CaregiversRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class RetrieveActiveUserUseCase(
    private val caregiverDataSource: CaregiversRepository,
) {
    suspend operator fun invoke() =
        withContext(Dispatchers.IO) {
            // Suspends until the profile flow emits a Success, skipping Loading and Error; throws
            // NoSuchElementException if the flow completes first.
            caregiverDataSource.getMyProfile().first {
                when (it) {
                    is Response.Error -> false
                    Response.Loading -> false
                    is Response.Success -> true
                }
            }
        }
}
