/*
 * Drives the seizure logging screen for new and existing seizures by keeping one
 * SeizureLoggingUiState in a StateFlow and replacing it through copy on each user action.
 * Arguments in SavedStateHandle pick the mode: a seizureId means edit, loaded by a use case and
 * watched for stored video changes. Otherwise the form starts fresh, optionally pre-filled with a
 * date and a picked video. Setters change only state, while saveSeizure, saveVideo, deleteVideo
 * and deleteSeizure hand work to use cases or the datastore. Outcomes are posted as notifyAction,
 * which clearAction resets to null.
 */
package com.misano.feature.logging.seizure

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.SeizureTypeEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.feature.logging.seizure.core.DeleteSeizureUseCase
import com.misano.feature.logging.seizure.core.InitEditSeizureUseCase
import com.misano.feature.logging.seizure.core.InitNewSeizureUseCase
import com.misano.feature.logging.seizure.core.ObserveMediaFileVideoUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureVideoUseCase
import com.misano.feature.logging.seizure.core.SeizureAnalytics
import com.misano.feature.logging.seizure.core.SeizureAnalyticsUseCase
import com.misano.feature.logging.seizure.core.SeizureType
import com.misano.feature.logging.seizure.core.VideoMetadataUseCase
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val SEIZURE_ID = "seizureId"
private const val ORIGIN_DATE = "originZonedDate"
private const val SELECTED_VIDEO_URI = "videoUri"
private const val VIDEO_IS_RECORDED = "isRecorded"

internal class SeizureLoggingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Application,
    private val remoteConfigController: RemoteConfigController,
    private val deleteSeizureUseCase: DeleteSeizureUseCase,
    private val initEditSeizureUseCase: InitEditSeizureUseCase,
    private val initNewSeizureUseCase: InitNewSeizureUseCase,
    private val observeMediaFileVideoUseCase: ObserveMediaFileVideoUseCase,
    private val saveSeizureUseCase: SaveSeizureUseCase,
    private val saveSeizureVideoUseCase: SaveSeizureVideoUseCase,
    private val seizureAnalytics: SeizureAnalyticsUseCase,
    private val videoMetadata: VideoMetadataUseCase,
) : ViewModel() {

    /**
     * These getters read SavedStateHandle on every access rather than caching the value.
     */
    private val videoUri: String?
        get() = savedStateHandle["videoUri"]
    private val isRecordedVideo: Boolean?
        get() = savedStateHandle["isRecorded"]
    private val originZonedDate: String?
        get() = savedStateHandle["originZonedDate"]
    private val seizureId: String?
        get() = savedStateHandle["seizureId"]
    /**
     * Evaluated once at construction, so the mode stays fixed for the life of the ViewModel.
     */
    val isEdit = seizureId != null

    private val _uiState = MutableStateFlow(SeizureLoggingUiState())
    val uiState: StateFlow<SeizureLoggingUiState> = _uiState.asStateFlow()

    /**
     * Set only in edit mode, and it holds the state as loaded. Its presence switches
     * shouldShowDiscardDialog from the "anything filled in" check to a comparison against this
     * snapshot.
     */
    private var initialStateToCompare: SeizureLoggingUiState? = null

    /**
     * Both branches replace the whole state, so the remote-config flag must be applied afterwards.
     * If it were applied first, the replacement would reset canLogDuration to its default of
     * false.
     */
    init {
        viewModelScope.launch {
            if (!isEdit) {
                initNewSeizure()
            } else {
                // isEdit was true, so seizureId was non-null when the ViewModel was built.
                val state = initEditSeizureUseCase(seizureId!!)
                // The snapshot is taken before canLogDuration and the stored-video fields arrive.
                // compareInitialState ignores both of those, so they never count as user edits.
                initialStateToCompare = state
                _uiState.value = state
                observeMediaFile(seizureId!!)
            }
            initIfCanLogDuration()
        }
    }

    /**
     * Collects in viewModelScope until the ViewModel is cleared. Each emission overwrites only the
     * stored-media fields of videoState, so newVideoUri and isVideoRecord from a newly picked
     * video survive the copy.
     */
    private fun observeMediaFile(seizureId: String) {
        viewModelScope.launch {
            observeMediaFileVideoUseCase(seizureId).collect { mediaFileInitState ->
                _uiState.update { state ->
                    state.copy(
                        videoState = state.videoState.copy(
                            mediaSource = mediaFileInitState.mediaSource,
                            thumbnailSource = mediaFileInitState.thumbnailSource,
                            durationMils = mediaFileInitState.durationMils,
                            date = mediaFileInitState.date,
                            mediaFileStatusEnum = mediaFileInitState.mediaFileStatusEnum,
                            progress = mediaFileInitState.progress
                        ),
                        storedVideoMediaFile = mediaFileInitState.mediaFile
                    )
                }
            }
        }
    }

    /**
     * Each pre-fill step runs on top of the state returned by the use case, so the use case must
     * run first.
     */
    private suspend fun initNewSeizure() {
        _uiState.value = initNewSeizureUseCase()
        // The origin is reduced to its own calendar date at UTC midnight, matching how updateDate
        // reads its argument. For example, 23:30 at +02:00 keeps that day even though it is 21:30
        // UTC. The hour and minute of eventAt are kept.
        originZonedDate?.let { originZonedDate ->
            updateDate(ZonedDateTime.parse(originZonedDate).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        }
        // A missing isRecorded argument is treated as a picked, not recorded, video.
        videoUri?.let { uri ->
            val videoUri = Uri.parse(uri)
            updateVideo(
                videoUri,
                isRecordedVideo ?: false,
            )
        }
    }

    /**
     * Reads the remote-config flag once; later config changes are not picked up by this screen.
     */
    private fun initIfCanLogDuration() {
        _uiState.update { state ->
            val enableDuration = remoteConfigController.getBoolean(RemoteConfigValueBoolean.ENABLE_SEIZURE_DURATION)
            state.copy(canLogDuration = enableDuration)
        }
    }

    /**
     * A new Calendar is built because Calendar is mutable. Mutating the one held by the current
     * state would change the old snapshot in place. Seconds and milliseconds carry over from the
     * previous eventAt.
     */
    fun updateTime(hour: Int, minute: Int) {
        _uiState.update { editState ->
            val calendar = Calendar.getInstance().apply {
                timeInMillis = editState.eventAt.timeInMillis
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
            editState.copy(eventAt = calendar, timeChanged = true)
        }
    }

    /**
     * Only the date comes from the picker; hour and minute come from the current eventAt. Calendar
     * months are zero-based, hence monthValue - 1. For example, a UTC midnight read in a UTC-5
     * zone would land on the previous day, but reading it in UTC keeps the picked day.
     */
    fun updateDate(epochMills: Long) {
        _uiState.update { editState ->
            val hourOfDay = editState.eventAt.get(Calendar.HOUR_OF_DAY)
            val minute = editState.eventAt.get(Calendar.MINUTE)
            // The date picker's day is a UTC midnight, so its date is read in UTC.
            val day = Instant.ofEpochMilli(epochMills).atZone(ZoneOffset.UTC).toLocalDate()
            val calendar = Calendar.getInstance().apply {
                timeInMillis = epochMills
                set(day.year, day.monthValue - 1, day.dayOfMonth, hourOfDay, minute)
            }
            editState.copy(eventAt = calendar, timeChanged = true)
        }
    }

    /**
     * Awareness follows the chosen type. Conclusive uses its own yesNo, TypeAlias converts its
     * alias's aware value and may give null, and any other kind keeps the current awareness.
     */
    fun selectType(selected: SeizureType) {
        _uiState.update { editState ->
            val newAwareness = when (selected) {
                is SeizureType.Conclusive -> selected.yesNo
                is SeizureType.TypeAlias -> with(AmplifyModelsUtils) { selected.alias.aware?.asYesNoEnum() }
                else -> editState.awareness
            }

            // Single selection: every entry equal to selected becomes true and all others false.
            // If selected is not in the list, nothing ends up selected.
            val newSeizureTypes = editState.seizureTypes.map {
                it.first to (it.first == selected)
            }.toPersistentList()

            editState.copy(
                awareness = newAwareness,
                seizureTypes = newSeizureTypes
            )
        }
    }

    /**
     * Toggles one trigger in or out of the selection.
     */
    fun clickTrigger(selected: SeizureEventTriggerEnum) {
        _uiState.update { editState ->
            val selectedTriggers = if (editState.selectedTriggers.contains(selected))
                editState.selectedTriggers - selected
            else
                editState.selectedTriggers + selected

            // Set plus and minus return a plain Set, so it is turned back into a persistent set.
            editState.copy(selectedTriggers = selectedTriggers.toPersistentSet())
        }
    }

    fun updateIntensity(intensity: SeizureEventIntensityEnum) {
        _uiState.update { editState ->
            editState.copy(intensityEnum = intensity)
        }
    }

    fun updateAwareness(aware: YesNoEnum) {
        _uiState.update { editState ->
            editState.copy(awareness = aware)
        }
    }

    fun updateDuration(duration: Int?) {
        _uiState.update { editState ->
            editState.copy(duration = duration)
        }
    }

    /**
     * The save reads the state at the moment the coroutine starts.
     */
    fun saveSeizure() {
        viewModelScope.launch {
            val saveResult = saveSeizureUseCase(_uiState.value, seizureId, isEdit)

            // Only a new seizure saves its video here, using the id the save just returned. In
            // edit mode the video is saved through saveVideo instead.
            if (!isEdit) {
                saveSeizureVideoUseCase(_uiState.value.videoState, null, saveResult.savedSeizureId)
            }

            // The dialog flag from the save result picks which notification is posted, and both
            // carry the result's toaster type.
            _uiState.update { editState ->
                editState.copy(
                    notifyAction = if (saveResult.showNewSeizureTypeDialog) {
                        NotifyActions.ShowNewSeizureAdded(saveResult.toasterType)
                    } else {
                        NotifyActions.ShowSuccess(saveResult.toasterType)
                    }
                )
            }
        }
    }

    /**
     * Returns true when the user has something to lose. In edit mode that means any compared field
     * differs from the loaded snapshot; otherwise it means any field has been filled in.
     */
    fun shouldShowDiscardDialog(): Boolean {
        return if (initialStateToCompare != null) {
            compareInitialState(initialStateToCompare!!)
        } else {
            compareCurrent()
        }
    }

    /**
     * Returns a value only when the selected entry is a NewType. It returns null when nothing is
     * selected or another kind of type is selected.
     */
    fun getSelectedNewSeizureTypeEnum(): SeizureTypeEnum? {
        return _uiState.value.seizureTypes
            .firstOrNull { it.second }
            ?.let { it.first as? SeizureType.NewType }
            ?.type
    }

    /**
     * Any existing NewType entry is always removed first. A non-null newType is then put at the
     * front as the only selected entry, with every other entry deselected. A null newType just
     * drops the old entry and leaves the other flags as they were.
     */
    fun updateNewType(newType: SeizureTypeEnum?) {
        _uiState.update { editState ->
            val seizureTypes = if (newType != null) {
                listOf(SeizureType.NewType(newType) to true) +
                        filterNewType(editState).map { it.first to false }
            } else {
                filterNewType(editState)
            }

            editState.copy(seizureTypes = seizureTypes.toPersistentList())
        }
    }

    fun updateNotes(notes: String) {
        _uiState.update { editState ->
            editState.copy(notes = notes)
        }
    }

    /**
     * Metadata is read before the update, so the state change only builds the media source. Any
     * earlier video fields are replaced by a fresh VideoState.
     */
    fun updateVideo(receivedUri: Uri?, isRecorded: Boolean) {
        if (receivedUri != null) {
            val mediaMetadata = videoMetadata(receivedUri)

            _uiState.update { editState ->
                val mediaSource =
                    DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(receivedUri))

                val videoState = VideoState(
                    newVideoUri = receivedUri,
                    mediaSource = mediaSource,
                    isVideoRecord = isRecorded,
                    thumbnailSource = receivedUri,
                    durationMils = mediaMetadata.durationMils,
                    date = mediaMetadata.lastModified
                )

                editState.copy(videoState = videoState)
            }
        } else {
            // A null uri resets videoState only; storedVideoMediaFile is left as it was.
            _uiState.update { editState ->
                editState.copy(videoState = VideoState())
            }
        }
    }

    /**
     * In edit mode this is two-step: a call without apply only asks for confirmation; a call with
     * apply clears the video and deletes the stored file, if any. The state is cleared without
     * waiting for the delete to finish.
     */
    fun deleteVideo(apply: Boolean = false) {
        // New seizures have nothing stored yet, so the video is cleared at once without a
        // confirmation or a datastore delete.
        if (!isEdit) {
            _uiState.update { editState ->
                editState.copy(
                    videoState = VideoState(),
                    storedVideoMediaFile = null
                )
            }
        } else {
            // The stored file is captured before the state is cleared, so the launched delete
            // still has it.
            val mediaFile = _uiState.value.storedVideoMediaFile
            if (apply) {
                seizureAnalytics(SeizureAnalytics.DELETE_VIDEO, true)

                // Delete stored video
                viewModelScope.launch {
                    mediaFile?.let { AmplifyDataStore.delete(it) }
                }

                _uiState.update { editState ->
                    editState.copy(
                        videoState = VideoState(),
                        storedVideoMediaFile = null
                    )
                }
            } else {
                // The first call only asks the UI to confirm; a second call with apply does the
                // removal.
                _uiState.update { editState ->
                    editState.copy(notifyAction = NotifyActions.ShowDeleteVideoConfirmation)
                }
            }
        }
    }

    /**
     * displayTriggers only ever grows, while the selection is replaced outright. For example,
     * shown {A, B} with selected [C] becomes shown {A, B, C} and selected {C}.
     */
    fun updateTriggers(selected: List<SeizureEventTriggerEnum>) {
        _uiState.update {
            val displayTriggers = it.displayTriggers + selected
            it.copy(displayTriggers = displayTriggers.toPersistentSet(), selectedTriggers = selected.toPersistentSet())
        }
    }

    fun clearAction() {
        _uiState.update { editState ->
            editState.copy(notifyAction = null)
        }
    }

    /**
     * Does nothing for a new seizure, whose video is saved with the seizure itself. The snapshot
     * is taken before launching, so the save and the later state update use the same videoState.
     */
    fun saveVideo() {
        if (isEdit) {
            seizureAnalytics(SeizureAnalytics.CHANGE_VIDEO, true)
            val currentState = uiState.value
            viewModelScope.launch {
                saveSeizureVideoUseCase(currentState.videoState, currentState.storedVideoMediaFile, seizureId!!)
                // videoState is set to the snapshot's value with newVideoUri cleared.
                _uiState.update { state ->
                    state.copy(videoState = currentState.videoState.copy(newVideoUri = null))
                }
            }
        }
    }

    /**
     * Only meaningful in edit mode; without a seizureId the !! throws.
     */
    fun deleteSeizure() {
        deleteSeizureUseCase(seizureId!!)
    }

    /**
     * eventAt and timeChanged are not checked, so changing only the date or time of a new seizure
     * does not count as a change. Video counts as filled when it differs from an empty VideoState.
     */
    private fun compareCurrent(): Boolean {
        val current = _uiState.value
        return current.awareness != null ||
                current.intensityEnum != null ||
                current.seizureTypes.firstOrNull { it.second } != null ||
                current.selectedTriggers.isNotEmpty() ||
                current.notes != null ||
                current.videoState != VideoState() ||
                current.duration != null
    }

    /**
     * Video fields are not compared, so only form fields decide the result in edit mode. Types are
     * compared by their first selected pair, which includes the type and its flag.
     */
    private fun compareInitialState(initialState: SeizureLoggingUiState): Boolean {
        val current = _uiState.value
        return if (initialState.eventAt == current.eventAt &&
            initialState.awareness == current.awareness &&
            initialState.intensityEnum == current.intensityEnum &&
            initialState.seizureTypes.firstOrNull { it.second } == current.seizureTypes.firstOrNull { it.second } &&
            initialState.selectedTriggers == current.selectedTriggers &&
            initialState.notes == current.notes &&
            initialState.duration == current.duration
        ) {
            false
        } else {
            true
        }
    }

    /**
     * Keeps option order; only NewType entries are dropped.
     */
    private fun filterNewType(state: SeizureLoggingUiState): List<Pair<SeizureType, Boolean>> {
        return state.seizureTypes.filterNot { it.first is SeizureType.NewType }
    }

    /**
     * Passes the isEdit stored in the state, not the property derived from seizureId.
     */
    fun logEvent(analytics: SeizureAnalytics) {
        seizureAnalytics(analytics, uiState.value.isEdit)
    }

}
