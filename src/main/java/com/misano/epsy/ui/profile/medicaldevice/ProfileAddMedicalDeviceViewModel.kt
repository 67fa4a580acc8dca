package com.misano.epsy.ui.profile.medicaldevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.misano.core.coroutines.MainCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ProfileAddMedicalDeviceViewModel(dispatchersDefault: MainCoroutineScope, userRepository: UserRepository) : ViewModel() {
    val userSource: UserRepository

    val dispatchers: MainCoroutineScope
    var photoFlow: MutableSharedFlow<DeviceImages>
    val state: MutableStateFlow<AddDeviceModel>
    val stateFlow: Flow<UiUpdate>

    val events = Channel<UiUpdate>()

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
     * Applies modify to a copy of the current device, keeps isEdit, then saves in the background
     * and tells the screens whether to continue adding or finish the edit. A null device throws
     * here.
     */
    fun updateDevice(modify: (MedicalDevice.CopyOfBuilder) -> MedicalDevice.CopyOfBuilder) {
        val value = state.value
        val device = value.medicalDevice!!.copyOfBuilder()
        val updatedDevice = modify(device).build()

        state.value = AddDeviceModel(value.isEdit, updatedDevice)
        viewModelScope.launch { saveDevice() }
        // Adding moves on to the wizard's next step; editing goes back to the device's screen.
        viewModelScope.launch { events.send(UiUpdate(0, !value.isEdit, value.isEdit)) }
    }

    /**
     * Starts adding a new device: not editing, no device yet and no photos (the type screen
     * starts the device).
     */
    fun initAdd() {
        viewModelScope.launch {
            photoFlow = MutableSharedFlow<DeviceImages>(1)
            state.value = AddDeviceModel(false, null)
        }
    }

    /**
     * Opens the stored device with this id for editing; its card photos are the ones a save keeps.
     */
    fun initEdit(id: String) {
        viewModelScope.launch {
            val medicalDevice = AmplifyDataStore.query(MedicalDevice::class, Where.identifier(MedicalDevice::class.java, id)).firstOrNull()
            photoFlow = MutableSharedFlow<DeviceImages>(1)
            medicalDevice?.let {
                photoFlow.emit(DeviceImages(it.cardPictureFront, it.cardPictureBack, it.cardPictureFront != null, it.cardPictureBack != null))
            }
            state.value = AddDeviceModel(true, medicalDevice)
        }
    }
}
