/*
 * Builds a live stream of playback state for the video attached to one seizure event. The event is
 * read once for its update time. A subscription on media files owned by that event id then yields
 * the first file of each non-empty emitted list. Each file becomes a VideoUpdate with an
 * authorized, cache-backed ExoPlayer source, an authorized Glide thumbnail URL, the parsed
 * duration and the file status. Each update is then joined with the upload job for that file, so
 * the flow re-emits when either the file or its job changes.
 */
package com.misano.feature.logging.seizure.core

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.MediaFileStatusEnum
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.misano.core.ext.localDateTime
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.subscribe
import com.misano.library.datasource.auth.AuthRepository
import com.misano.library.datasource.mediafiles.MediaFileRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import androidx.media3.datasource.cache.Cache

/**
 * The injected Cache is what every media source built here reads from and writes to.
 */
internal class ObserveMediaFileVideoUseCase(
    private val mediaFilesRepository: MediaFileRepository,
    private val amplifyQueryClient: AmplifyDataStore,
    private val authRepository: AuthRepository,
    private val cache: Cache,
) {

    /**
     * Needs the key, a colon and exactly one space before the digits; other spacing, a quoted
     * value or a decimal value does not match, and the duration becomes null.
     */
    private val durationRegex = """"durationSeconds": (\d+)""".toRegex()

    /**
     * Suspends only for the first result of the event query, and a missing event gives a null
     * date. valueOf throws if fileStatus is not an exact constant name, and requireNotNull throws
     * if no id token exists while a URL is present; either one ends the flow with that exception.
     */
    suspend operator fun invoke(id: String): Flow<VideoUpdate> =
        amplifyQueryClient
            .query(SeizureEvent::class, Where.identifier(SeizureEvent::class.java, id))
            .first()
            .let { seizureEvent ->
                subscribe(MediaFile::class, MediaFile.OWNER_MODEL_ID.eq(id))
                    .map { it.firstOrNull() }
                    .filterNotNull()
                    .map { file ->

                        val status = MediaFileStatusEnum.valueOf(file.fileStatus)
                        // Video is streamed through the cache, authorized with the current token
                        val mediaSource = file.androidUrl?.let { url ->
                            val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                                .setDefaultRequestProperties(
                                    mapOf("Authorization" to requireNotNull(authRepository.getIdToken())),
                                )
                            // Serves data already in the cache and uses the authorized HTTP source
                            // only for missing data, storing what it fetches.
                            val cacheDataSourceFactory = CacheDataSource.Factory()
                                .setCache(cache)
                                .setUpstreamDataSourceFactory(httpDataSourceFactory)

                            ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(url))
                        }

                        // The token is read when this update is built, so each emission carries
                        // the token current at that moment.
                        val mediaSourceThumb = file.thumbnailUrl?.let {
                            GlideUrl(
                                it,
                                LazyHeaders.Builder()
                                    .addHeader("Authorization", requireNotNull(authRepository.getIdToken()))
                                    .build(),
                            )
                        }

                        // Missing metadata becomes an empty string, which never matches.
                        val meta: String = file.metaData.orEmpty()
                        val match = durationRegex.find(meta)
                        val durationSeconds = match
                            ?.groupValues
                            ?.getOrNull(1)
                        // For example, metadata containing "durationSeconds": 42 captures 42,
                        // giving 42000 milliseconds.
                        val duration = durationSeconds?.let {
                            TimeUnit.SECONDS.toMillis(it.toLong())
                        }

                        // progress starts null; flatMapLatest below fills it while a job
                        // exists and drops the job observation of a superseded state.
                        VideoUpdate(
                            mediaSource = mediaSource,
                            thumbnailSource = mediaSourceThumb,
                            durationMils = duration,
                            date = seizureEvent?.updatedAt?.localDateTime,
                            mediaFileStatusEnum = status,
                            progress = null,
                            mediaFile = file,
                        )
                    }
                    .flatMapLatest { state ->
                        // Attach the upload progress while an upload job is known for the file
                        mediaFilesRepository.observeUploadJob(state.mediaFile.id)
                            .map { job ->
                                if (job != null) {
                                    state.copy(progress = job.progressFraction.toFloat())
                                } else {
                                    // With no known job, the update passes through with progress
                                    // still null.
                                    state
                                }
                            }
                    }
            }
}
