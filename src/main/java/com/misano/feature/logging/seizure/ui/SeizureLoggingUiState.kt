/*
 * Describes everything the seizure logging screen shows and edits as one immutable value. The view
 * model changes it only through copy or by replacing it with use-case results. Every field has a
 * default, so an empty instance can stand in until initialisation ends.
 */
package com.misano.feature.logging.seizure.ui

import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.feature.logging.seizure.SeizureLoggingMarker
import com.misano.feature.logging.seizure.VideoState
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

/**
 * eventAt defaults to the clock at construction, so the view model's initial state carries its own
 * creation time until it is replaced. Persistent collections keep every copy unmodifiable.
 */
internal data class SeizureLoggingUiState(
    val eventAt: ZonedDateTime = ZonedDateTime.now(),

    val canLogDuration: Boolean = false,
    val duration: Int? = null,
    val awareness: YesNoEnum? = null,
    val intensityEnum: SeizureEventIntensityEnum? = null,
    val seizureTypes: ImmutableList<Pair<Any, String>> = persistentListOf(),
    val displayTriggers: ImmutableSet<Pair<String, String>> = persistentSetOf(),
    val selectedTriggers: ImmutableSet<Pair<String, String>> = persistentSetOf(),
    val notes: String? = null,
    val videoState: VideoState = VideoState(),
    val storedVideoMediaFile: MediaFile? = null,

    val timeChanged: Boolean = false,

    val isEdit: Boolean = false,
    val notifyAction: SeizureLoggingMarker? = null,
)
