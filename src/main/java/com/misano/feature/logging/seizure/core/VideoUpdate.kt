/*
 * Groups a media file record with its playable source, thumbnail, duration, date, status and
 * progress; only the status and the record are non-null.
 */
package com.misano.feature.logging.seizure.core

import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import androidx.media3.exoplayer.source.MediaSource
import java.time.LocalDateTime

data class VideoUpdate(
    val mediaSource: MediaSource?,
    val thumbnailSource: Any?,
    val durationMils: Long?,
    val date: LocalDateTime?,
    val mediaFileStatusEnum: MediaFileStatusEnum,
    val progress: Float?,
    val mediaFile: MediaFile
)
