/*
 * Drives the screen for logging or editing a single device dose. A saved-state event id decides at
 * init whether an existing event is loaded or a new one is started, and date and time actions then
 * rebuild the UI state. The state as first loaded is kept in pendingState, which both
 * hasUnsavedChanges and the timeChanged flag on save compare against. Save and delete read the
 * same event id again and run on the injected coroutine scope.
 */
package com.misano.feature.logging.singledevicedose

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.mergeDate
import aws.sdk.kotlin.services.s3.serde.mergeTime
import com.misano.core.coroutines.DefaultCoroutineScope
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.asZonedDateTime
import com.misano.feature.logging.singledevicedose.core.CreateDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.DeleteDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.EditDeviceDoseEventUseCase
import com.misano.feature.logging.singledevicedose.core.GetDeviceDoseEventUseCase
import com.misano.library.datasource.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.time.ZonedDateTime
import java.util.GregorianCalendar

class SingleDeviceDoseLoggingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val doseRepository: GetDeviceDoseEventUseCase,
    private val doseDeleter: DeleteDeviceDoseEventUseCase,
    private val doseSaver: CreateDeviceDoseEventUseCase,
    private val doseEditor: EditDeviceDoseEventUseCase,
    private val coroutineScope: DefaultCoroutineScope,
    private val userRepository: UserRepository,
    private val dateTimeProvider: TimeFormatter,
) : ViewModel() {

    private val uiStateFlow: MutableStateFlow<SingleDeviceDoseUiState> =
        MutableStateFlow(SingleDeviceDoseUiState())
    val uiStateReadOnly: StateFlow<SingleDeviceDoseUiState> = uiStateFlow.asStateFlow()
    /**
     * Snapshot of the state as it was loaded or first set up. Only the two init paths assign it,
     * so later date or time edits leave it untouched.
     */
    private var pendingState: SingleDeviceDoseUiState = SingleDeviceDoseUiState()

    init {
        // Goes through the same dispatcher as UI actions, so construction reads the event id once
        // and picks the new or the edit path.
        handleViewAction(SingleDeviceDoseInit)
    }

    fun handleViewAction(viewAction: SingleDeviceDoseEvent) {
        when (viewAction) {
            SingleDeviceDoseInit -> {
                // A missing id means a new dose, and any present id means editing that stored
                // event.
                val editId = savedStateHandle.get<String?>("singleDeviceDoseEventId")
                if (editId == null) {
                    initNewSingleDose()
                } else {
                    initEditImplantSingleDose(editId)
                }
            }

            is DateChanged -> {
                // The state holds only eventAt and canDelete, so rebuilding it keeps canDelete and
                // puts in the result of mergeDate on the current eventAt and the picked epoch
                // millis.
                uiStateFlow.update {
                    val mergedTime = mergeDate(it.eventAt, viewAction.epochMillis)
                    SingleDeviceDoseUiState(eventAt = mergedTime, canDelete = it.canDelete)
                }
            }

            is TimeChanged -> {
                // Same pattern as DateChanged, with the picked hour and minute passed to
                // mergeTime.
                uiStateFlow.update {
                    val mergedTime = mergeTime(it.eventAt, viewAction.hour, viewAction.minute)
                    SingleDeviceDoseUiState(eventAt = mergedTime, canDelete = it.canDelete)
                }
            }

            SingleDeviceDoseDeletedEvent -> {
                deleteSingleDose()
            }

            SingleDeviceDoseSavedEvent -> {
                saveSingleDose()
            }
        }
    }

    /** True once the date or time differs from the dose as it was loaded. */
    fun hasUnsavedChanges(): Boolean = uiStateFlow.value != pendingState

    private fun initNewSingleDose() {
        viewModelScope.launch {
            val originZonedDate = savedStateHandle.get<String>("originZonedDate")
            // An origin date, parsed as an ISO zoned date-time, seeds the event time. Without it,
            // the default state uses the current moment. canDelete stays false because nothing is
            // stored yet.
            pendingState = originZonedDate?.let { SingleDeviceDoseUiState(eventAt = ZonedDateTime.parse(it)) } ?: SingleDeviceDoseUiState()
            uiStateFlow.value = pendingState
        }
    }

    private fun initEditImplantSingleDose(eventId: String) {
        viewModelScope.launch {
            val event = doseRepository(eventId)
            // Writing the same value to pendingState and to the flow keeps hasUnsavedChanges false
            // until the user changes something. canDelete is true because a stored event exists.
            pendingState = SingleDeviceDoseUiState(eventAt = event!!.eventAt.asZonedDateTime(), canDelete = true)
            uiStateFlow.value = pendingState
        }
    }

    private fun deleteSingleDose() {
        // Runs on the injected scope rather than viewModelScope, so the call is not cancelled when
        // the ViewModel is cleared. With no event id, nothing is deleted.
        coroutineScope.launch {
            savedStateHandle.get<String?>("singleDeviceDoseEventId")?.let { doseDeleter(it) }
        }
    }

    private fun saveSingleDose() {
        coroutineScope.launch {
            val eventAt = uiStateFlow.value.eventAt
            val editId = savedStateHandle.get<String?>("singleDeviceDoseEventId")
            // Compared with the loaded time. For example, a dose loaded at 10:00 and moved to
            // 09:30 gives true, while saving an untouched new dose gives false.
            val timeChanged = eventAt != pendingState.eventAt
            if (editId == null) {
                // New doses go to the create use case with the current user's id. The
                // ZonedDateTime is converted to a GregorianCalendar for both use cases.
                doseSaver(GregorianCalendar.from(eventAt), timeChanged, userRepository.user!!.id)
            } else {
                doseEditor.updateImplantEvent(editId, GregorianCalendar.from(eventAt), timeChanged)
            }
        }
    }

}
