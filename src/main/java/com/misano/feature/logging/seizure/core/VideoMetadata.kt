/*
 * Holds a video's duration and last-modified time, each nullable.
 */
package com.misano.feature.logging.seizure.core

import java.time.LocalDateTime

data class VideoMetadata(
    val durationMils: Long?,
    val lastModified:LocalDateTime?
)
