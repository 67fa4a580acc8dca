package com.misano.epsy.ui.profile.medicaldevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.misano.core.coroutines.MainCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileAddMedicalDeviceViewModel(dispatchersDefault: MainCoroutineScope, userRepository: UserRepository) : ViewModel() {
    val userSource: UserRepository

    val dispatchers: MainCoroutineScope
    var photoFlow: MutableSharedFlow<DeviceImages>
    val state: MutableStateFlow<AddDeviceModel>
    val stateFlow: Flow<Any>

    val events = Channel<Any>()

    init {
        this.dispatchers = dispatchersDefault
        this.userSource = userRepository

        // Starts outside edit mode with no device.
        state = MutableStateFlow<AddDeviceModel>(AddDeviceModel(false, null))
        stateFlow = events.receiveAsFlow()
        photoFlow = MutableSharedFlow<DeviceImages>(1)
    }

    /**
     * Waits for a photo pair, then puts the images and user id on the current device and saves it.
     * Any exception, including a null device, is logged and returned as a failed Result.
     */
    suspend fun saveDevice(): Result<Unit> {
        return runCatching {
            // Register to datastore
            val images: DeviceImages = photoFlow.first()
            val medicalDevice = state.value.medicalDevice

            val updatedMedicalDevice: MedicalDevice = medicalDevice!!.copyOfBuilder()
                .modelName("MedicalDevice")
                .cardPictureFront(images.front)
                .cardPictureBack(images.back)
                .userId(userSource.user!!.id)
                .build()

            AmplifyDataStore.save(updatedMedicalDevice)

            state.value.medicalDevice!!.id
            // A successful save switches the state to edit mode.
            state.value = AddDeviceModel(true, updatedMedicalDevice)
        }.onFailure { e ->
            Timber.e(e, "Save MedicalDevice")
        }
    }

    /**
     * Applies modify to a copy of the current device, keeps isEdit, then saves in the background.
     * A null device throws here.
     */
    fun updateDevice(modify: (MedicalDevice.CopyOfBuilder) -> MedicalDevice.CopyOfBuilder) {
        val value = state.value
        val device = value.medicalDevice!!.copyOfBuilder()
        val updatedDevice = modify(device).build()

        state.value = AddDeviceModel(value.isEdit, updatedDevice)
        viewModelScope.launch { saveDevice() }
    }
}
