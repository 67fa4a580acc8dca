package com.misano.epsy.ui.profile.medicaldevice

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.kotlin.core.Amplify
import com.amplifyframework.storage.StorageAccessLevel
import com.amplifyframework.storage.options.StorageUploadInputStreamOptions
import com.amplifyframework.datastore.generated.model.MedicalDevice
import com.misano.core.coroutines.MainCoroutineScope
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.util.UUID
import timber.log.Timber

class ProfileAddMedicalDeviceViewModel(dispatchersDefault: MainCoroutineScope, userRepository: UserRepository) : ViewModel() {
    val userSource: UserRepository

    val dispatchers: MainCoroutineScope
    var photoFlow: MutableSharedFlow<DeviceImages>
    val state: MutableStateFlow<AddDeviceModel>
    val stateFlow: Flow<UiUpdate>

    val events = Channel<UiUpdate>()

    // The wizard's saves wait for the photos and then run together; two overlapping DataStore
    // saves of a new device both find it missing and both insert it, and the second insert fails.
    private val saveLock = Mutex()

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
     * Any exception but a cancellation, including a null device, is logged and returned as a
     * failed Result.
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

            saveLock.withLock { AmplifyDataStore.save(updatedMedicalDevice) }

            state.value.medicalDevice!!.id
            // A successful save switches the state to edit mode.
            state.value = AddDeviceModel(true, updatedMedicalDevice)
        }.onFailure { e ->
            // A save cancelled while it waits (the photos screen left) is no failure to report.
            if (e is CancellationException) throw e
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
                // Not marked uploaded, so the photo screen loads the stored photos (it loads only
                // when neither side is).
                photoFlow.emit(DeviceImages(it.cardPictureFront, it.cardPictureBack, false, false))
            }
            state.value = AddDeviceModel(true, medicalDevice)
        }
    }

    /**
     * Keeps the cropped card photo of one side: it is written to the cache, uploaded to the user's
     * private storage, and the device's photos are emitted with that side's key. A failure is
     * logged and returned as a failed Result; a cancellation is passed on.
     */
    suspend fun saveImage(isFront: Boolean, cacheDir: File, bitmap: Bitmap): Result<Unit> {
        return runCatching {
            val key = "medical-device-${UUID.randomUUID()}.jpg"
            val file = File(cacheDir, key)
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            file.inputStream().use { stream ->
                Amplify.Storage.uploadInputStream(
                    key,
                    stream,
                    StorageUploadInputStreamOptions.builder().accessLevel(StorageAccessLevel.PRIVATE).build()
                ).result()
            }
            val images = photoFlow.replayCache.lastOrNull() ?: DeviceImages(null, null, false, false)
            photoFlow.emit(
                if (isFront) images.copy(front = key, frontImageUploaded = true)
                else images.copy(back = key, backImageUploaded = true)
            )
        }.onFailure { e ->
            if (e is CancellationException) throw e
            Timber.e(e, "Upload MedicalDevice photo")
        }
    }

    /**
     * Drops the card photo of one side from the device's photos and from the cache.
     */
    suspend fun deletePicture(isFront: Boolean, viewModel: ProfileAddMedicalDeviceViewModel, cacheDir: File) {
        val images = viewModel.photoFlow.replayCache.lastOrNull() ?: DeviceImages(null, null, false, false)
        val key = if (isFront) images.front else images.back
        key?.let { File(cacheDir, it).delete() }
        viewModel.photoFlow.emit(
            if (isFront) images.copy(front = null, frontImageUploaded = false)
            else images.copy(back = null, backImageUploaded = false)
        )
    }

    /**
     * Deletes the device being edited from the user's devices.
     */
    fun deleteImplant() {
        val medicalDevice = state.value.medicalDevice ?: return
        viewModelScope.launch {
            runCatching { AmplifyDataStore.delete(medicalDevice) }
                .onFailure { e -> Timber.e(e, "Delete MedicalDevice") }
        }
    }
}
