/*
 * Stores a newly picked or recorded seizure video as a MediaFile linked to a seizure event,
 * replacing any earlier one. It tracks whether the video was live or existing, then builds a
 * MediaFile marked UPLOADING under a per-upload key. The repository receives that MediaFile along
 * with the video URI, and only after that is the previous media file record deleted.
 */
package com.misano.feature.logging.seizure.core

import analytics.AnalyticsTracker
import com.amplifyframework.datastore.generated.model.MediaFile
import com.misano.core.ext.TimeFormatter
import com.misano.core.ext.toTemporalDateTime
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.seizure.VideoState
import com.misano.library.analytics.ampli.LogSeizureVideoCompleted
import com.misano.library.datasource.mediafiles.MediaFileRepository
import com.misano.library.datasource.user.UserRepository
import app.analytics.events.FlowAnalyticsEvent
import java.util.UUID

internal class SaveSeizureVideoUseCase(
    private val dataStore: AmplifyDataStore,
    private val mediaFilesRepository: MediaFileRepository,
    private val userRepository: UserRepository,
    timeFormatter: TimeFormatter,
    private val analytics: AnalyticsTracker
) {

    suspend operator fun invoke(
        videoState: VideoState,
        existingMediaFile: MediaFile?,
        eventId: String
    ) {
        // Without a new URI nothing is tracked, saved or deleted, so any existing media file
        // stays.
        val recordedVideo = videoState.newVideoUri ?: return

        val videoType = if (videoState.isVideoRecord) {
            LogSeizureVideoCompleted.VideoType.LIVE
        } else {
            LogSeizureVideoCompleted.VideoType.EXISTING
        }

        analytics.track(FlowAnalyticsEvent().apply {
            eventName = "log_seizure_video.completed"
            properties = mapOf("video_type" to videoType.value)
        }, null)

        // The random part gives each upload its own key, such as seizures/<eventId>/<uuid>, so a
        // replacement video for the same event does not reuse a key.
        val key = "seizures/$eventId/${UUID.randomUUID()}"

        val mediaFile = MediaFile.Builder()
            .ownerModelName("SEIZURE_EVENT")
            .ownerModelId(eventId)
            .fileStatus("UPLOADING")
            .mimeType("video/mp4")
            .sourceS3Key(key)
            .userId(userRepository.user?.id)
            .createdAt(TimeFormatter.now().toTemporalDateTime())
            .build()
        mediaFilesRepository.saveFile(mediaFile, recordedVideo)

        if (existingMediaFile != null) {
            // Deleting after saveFile means that if saving throws, the old record is left in
            // place.
            dataStore.delete(existingMediaFile)
        }
    }
}
