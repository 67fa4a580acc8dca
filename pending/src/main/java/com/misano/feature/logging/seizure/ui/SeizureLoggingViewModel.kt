/*
 * Holds the screen state for logging a new seizure or editing an existing one, and exposes it as a
 * read-only StateFlow. On creation it picks the mode from the saved "seizureId" argument and fills
 * the state from one of two initialisation use cases. A new entry may then take its time and an
 * attached video from further saved arguments. Later calls from the screen change the event time,
 * attach or clear the video, and in edit mode save the video through a use case. Every change
 * replaces the single immutable state object with a copy or a use-case result.
 */
package com.misano.feature.logging.seizure.ui

import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import aws.sdk.kotlin.services.s3.serde.mergeDate
import aws.sdk.kotlin.services.s3.serde.mergeTime
import com.misano.feature.logging.seizure.SeizureVideoStatus
import com.misano.feature.logging.seizure.VideoState
import com.misano.feature.logging.seizure.core.DeleteSeizureUseCase
import com.misano.feature.logging.seizure.core.InitEditSeizureUseCase
import com.misano.feature.logging.seizure.core.InitNewSeizureUseCase
import com.misano.feature.logging.seizure.core.ObserveMediaFileVideoUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureUseCase
import com.misano.feature.logging.seizure.core.SaveSeizureVideoUseCase
import com.misano.feature.logging.seizure.core.SeizureTimestampFormatter
import com.misano.feature.logging.seizure.core.SeizureTypeLabel
import com.misano.library.remoteconfig.RemoteConfigController
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal class SeizureLoggingViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val application: Application,
    private val remoteConfig: RemoteConfigController,
    private val seizureEventRepository: SaveSeizureUseCase,
    private val triggerRepository: InitEditSeizureUseCase,
    private val saveSeizureUseCase: InitNewSeizureUseCase,
    private val deleteVideoUseCase: ObserveMediaFileVideoUseCase,
    private val getSeizureUseCase: SaveSeizureVideoUseCase,
    private val videoRepository: DeleteSeizureUseCase,
    private val videoMetadataSource: SeizureTimestampFormatter,
) : ViewModel() {

    /**
     * Fixed once, at construction: true exactly when the saved arguments carry a "seizureId".
     * deleteVideo and saveVideo branch on this flag.
     */
    val isEdit: Boolean = getSeizureId() != null

    private val mutableUiState = MutableStateFlow(SeizureLoggingUiState())
    val uiStateFlow: StateFlow<SeizureLoggingUiState> = mutableUiState.asStateFlow()


    private var uiState: SeizureLoggingUiState? = null

    init {
        viewModelScope.launch {
            val seizureId = getSeizureId()
            if (seizureId != null) {
                // Replaces the whole state with what the edit use case builds for this id.
                mutableUiState.value = triggerRepository(seizureId)
            } else {
                initNewSeizure()
            }
        }
    }

    private suspend fun initNewSeizure() {
        // This must run first because the assignment replaces the entire state. If the time and
        // video updates below ran before it, they would be lost.
        mutableUiState.value = saveSeizureUseCase()
        val originZonedDate = savedStateHandle.get<String>("originZonedDate")
        if (originZonedDate != null) {
            // The argument is parsed as an ISO zoned date-time, so a malformed value throws inside
            // this coroutine. It is reduced to epoch milliseconds before it is merged into
            // eventAt.
            updateEventAt(
                ZonedDateTime.parse(savedStateHandle.get<String>("originZonedDate")).toInstant().toEpochMilli()
            )
        }
        if (savedStateHandle.get<String>("videoUri") != null) {
            val uri = Uri.parse(savedStateHandle.get<String>("videoUri"))
            // A missing "isRecorded" argument counts as false.
            updateVideo(uri, savedStateHandle.get<Boolean>("isRecorded") ?: false)
        }
    }

    // Seizure types whose label is not a SeizureTypeLabel
    fun filterSeizureTypes(state: SeizureLoggingUiState): List<Pair<Any, String>> =
        state.seizureTypes.filter { it.first !is SeizureTypeLabel }

    fun deleteVideo(deleteFile: Boolean) {
        // For a new seizure the video is dropped from the state whatever deleteFile says.
        if (!isEdit) {
            mutableUiState.update {
                it.copy(
                    videoState = VideoState(), storedVideoMediaFile = null,
                )
            }
            return
        }
        val existingMediaFile = mutableUiState.value.storedVideoMediaFile

        if (deleteFile && existingMediaFile != null) {
            // The state below is cleared right away, without waiting for this coroutine to finish
            // deleteStoredVideo.
            viewModelScope.launch {
                deleteStoredVideo(existingMediaFile)
            }
            mutableUiState.update {
                it.copy(
                    videoState = VideoState(), storedVideoMediaFile = null
                )
            }
            return
        }
        // This is reached in edit mode when deleteFile is false or no file is stored. The video
        // stays in the state and only notifyAction is set to Idle.
        mutableUiState.update {
            it.copy(
                notifyAction = SeizureVideoStatus.Idle
            )
        }
    }

    fun getSeizureId(): String? = savedStateHandle.get<String>("seizureId")

    fun saveVideo() {
        if (!isEdit) return
        // The state is read before launching, so changes made while the save runs are not
        // included.
        val state = mutableUiState.value
        viewModelScope.launch {
            getSeizureUseCase(state)
        }
    }

    fun updateEventAt(epochMillis: Long) {
        mutableUiState.update {
            val current = it.eventAt
            // The merged value replaces eventAt, and timeChanged is set so the state shows that
            // the time came through this method rather than as built.
            val updatedEventAt = mergeDate(current, epochMillis)
            it.copy(
                eventAt = updatedEventAt, timeChanged = true
            )
        }
    }

    // Reads duration and recording date from the video's metadata before showing it
    fun updateVideo(uri: Uri?, isRecorded: Boolean) {
        if (uri != null) {
            val retriever = MediaMetadataRetriever()
            try {
            // This call is not wrapped in runCatching, so a source that cannot be opened throws
            // out of this method. The finally block still releases the retriever.
            retriever.setDataSource(videoMetadataSource.context, uri)
            // Duration metadata is a millisecond count stored as text. A non-numeric value throws
            // in toLong, is logged, and leaves the duration null.
            val durationResult = runCatching {
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            }
            durationResult.exceptionOrNull()?.let { Timber.a.m(it) }
            // The date is parsed with the injected formatter. A failure in parsing or in building
            // a LocalDateTime is logged and leaves recordedAt null, while the duration is
            // unaffected.
            val recordedAtResult = runCatching {
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)
                    ?.let { LocalDateTime.from(videoMetadataSource.dateFormatter.parse(it)) }
            }
            recordedAtResult.exceptionOrNull()?.let { Timber.a.m(it) }
            val durationMillis = durationResult.getOrNull()
            val recordedAt = recordedAtResult.getOrNull()
            mutableUiState.update {
                it.copy(
                    videoState = VideoState(
                        uri,
                        G1.m_2(v6.e_2(application, 1), M1.l_2()).b(androidx.media3.common.y.a(uri)),
                        isRecorded,
                        uri,
                        durationMillis,
                        recordedAt,
                    )
                )
            }
            } finally {
                retriever.release()
            }
        } else {
            // A null uri resets the video to an empty VideoState, and storedVideoMediaFile is left
            // as it is.
            mutableUiState.update {
                it.copy(
                    videoState = VideoState()
                )
            }
        }
    }

}
