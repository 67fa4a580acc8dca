package com.misano.epsy.ui.viewmodel.restricted.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.k_2
import com.misano.core.preferences.TutorialPreferences
import com.misano.epsy.repository.CareplanRepository
import com.misano.library.datasource.caregivers.CaregiverRelationship
import com.misano.library.datasource.caregivers.CaregiversRepository
import com.misano.library.datasource.learning.ContentFavouritesRepository
import com.misano.library.datasource.user.UserRepository
import com.misano.library.datasource.user.isProfileComplete
import com.misano.library.datasource.user.models.UserV2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import status.ProfileStatus
import viewstate.ProfileViewState

class ProfileViewModel(
    application: Application,
    val profileRepository: CareplanRepository,
    private val caregiverRepository: CaregiversRepository,
    private val userRepository: UserRepository,
    private val learningRepository: ContentFavouritesRepository,
    preferences: TutorialPreferences,
) : AndroidViewModel(application), Bd.a_2 {

    /**
     * Starts empty, so hasCaregivers stays false until the repository's first emission.
     */
    val caregivers = MutableStateFlow<List<CaregiverRelationship>>(emptyList())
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

    init {
        viewModelScope.launch {
            // Only this collector rebuilds status; the user pipeline below leaves status
            // untouched.
            caregiverRepository.observe().collect(CaregiverListCollector(this@ProfileViewModel))
        }
        viewModelScope.launch {
            // combine emits only after both flows have produced a value, then rewrites the user on
            // every emission from either flow.
            userRepository.observe()
                .map {
                    UserV2.careplanFromRestricted(it)
                }
                .combine(
                    caregiverRepository.observe()
                ) { user, caregivers ->
                    uiState.update {
                        // copy keeps status, so status changes only through
                        // CaregiverListCollector.
                        it.copy(
                            user = user,
                        )
                    }
                }
                .collect()
        }
    }

    internal fun buildUiState(): ProfileStatus {
        // Blocks the calling thread until the user is available.
        val user = userRepository.getUserBlocking()
        val hasCaregivers = caregivers.value.isNotEmpty()
        return ProfileStatus(
            hasCompletedCaring = user.isProfileComplete(),
            hasCaregivers = hasCaregivers,
            hasShared = user.shareCodeRequested,
            hasCompletedUser = user.hasCompletedPersonalProfile,
            hasBookmarks = learningRepository.mutableFavourites.value.first().isNotEmpty()
        )
    }

    suspend fun updateUser(user: UserV2) = userRepository.updateUser(user)

    override fun l(): Ad.a_2 = k_2.a()
}
