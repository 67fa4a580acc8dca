/*
 * Reads a video's duration and recording time from a Uri with MediaMetadataRetriever and returns
 * them as VideoMetadata. Each value is read in its own runCatching, so a failure is logged and
 * nulls only that field. An exception from setDataSource reaches the caller, and finally releases
 * the retriever on every path.
 */
package com.misano.feature.logging.seizure.core

import android.app.Application
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import timber.log.Timber

class VideoMetadataUseCase(
    val application: Application
) {
    /**
     * The trailing 'Z' is matched as a literal, so the parsed time carries no zone; it is UTC and
     * is turned into the device's wall-clock time.
     */
    private val videoDateParser = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss.SSS'Z'")

    operator fun invoke(videoUri: Uri): VideoMetadata {

        val retriever = MediaMetadataRetriever()
        try {
        retriever.setDataSource(application, videoUri)

        val duration = runCatching {
            // Android reports the duration as a string of milliseconds; for example, "5000"
            // becomes 5000L.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
        }.onFailure { Timber.w(it) }.getOrNull()

        val date = runCatching {
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE)?.let{videoDateParser.parse(it)}?.let{
                // The parsed UTC time is shifted to the device's default zone before its zone is
                // dropped.
                LocalDateTime.from(it).atZone(ZoneOffset.UTC).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
            }
        }.onFailure { Timber.w(it) }.getOrNull()


        return VideoMetadata(
            duration,
            date
        )
        } finally {
            retriever.release()
        }
    }
}
