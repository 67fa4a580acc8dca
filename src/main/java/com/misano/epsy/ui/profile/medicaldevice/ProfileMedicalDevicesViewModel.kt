/*
 * Publishes medical devices matching the current user's id through devicesModel, which starts as
 * Devices(true, empty list). Each list the subscription emits replaces it as Devices(false, list).
 */
package com.misano.epsy.ui.profile.medicaldevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.misano.epsy.core.amplify.subscribe
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ProfileMedicalDevicesViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    val devicesModel = MutableStateFlow(Devices(true, emptyList()))

    init {
        viewModelScope.launch {
            // The user's id is read once at creation, so userRepository.user must be non-null by
            // then or !! throws inside this coroutine.
            val medicalDeviceChanges =
                subscribe(
                    MedicalDevice::class,
                    MedicalDevice.USER_ID.eq(userRepository.user!!.id)
                )

            // Collection suspends until viewModelScope is cancelled when the view model is
            // cleared.
            medicalDeviceChanges
                .map { Devices(false, it) }
                .collect(devicesModel::emit)
        }
    }
}
