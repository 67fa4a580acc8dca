/*
 * Immutable snapshot of the seizure video: chosen Uri, player source, thumbnail, duration, date,
 * media file status and progress. Every field has a default, so VideoState() is empty; use copy()
 * to change fields.
 */
package com.misano.feature.logging.seizure

import android.net.Uri
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import androidx.media3.exoplayer.source.MediaSource
import java.time.LocalDateTime

data class VideoState(
    val newVideoUri: Uri? = null,
    val mediaSource: MediaSource? = null,
    val isVideoRecord: Boolean = false,
    val thumbnailSource: Any? = null,
    val durationMils: Long? = null,
    val date: LocalDateTime? = null,
    val mediaFileStatusEnum: MediaFileStatusEnum? = null,
    val progress: Float? = null,
)
