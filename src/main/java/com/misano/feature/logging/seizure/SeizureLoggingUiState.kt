/*
 * Holds one immutable snapshot of the seizure logging screen. It covers when the event happened,
 * its duration, awareness, intensity, chosen type, triggers, notes and video, plus edit-mode and
 * change flags and one pending notification.
 */
package com.misano.feature.logging.seizure

import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.SeizureEventIntensityEnum
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.amplifyframework.datastore.generated.model.YesNoEnum
import com.misano.feature.logging.seizure.core.SeizureType
import java.util.Calendar
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf
import kotlin.Pair

/**
 * Every field has a default, so SeizureLoggingUiState() is an empty new-seizure form. seizureTypes
 * pairs each type option with its selected flag, while displayTriggers are the trigger options
 * offered and selectedTriggers the chosen ones.
 */
internal data class SeizureLoggingUiState(
    val eventAt: Calendar = Calendar.getInstance(),
    val canLogDuration: Boolean = false,
    val duration: Int? = null,
    val awareness: YesNoEnum? = null,
    val intensityEnum: SeizureEventIntensityEnum? = null,
    val seizureTypes: ImmutableList<Pair<SeizureType, Boolean>> = persistentListOf(),
    val displayTriggers: ImmutableSet<SeizureEventTriggerEnum> = persistentSetOf(),
    val selectedTriggers: ImmutableSet<SeizureEventTriggerEnum> = persistentSetOf(),
    val notes: String? = null,
    val videoState: VideoState = VideoState(),
    val storedVideoMediaFile: MediaFile? = null,
    val timeChanged: Boolean = false,
    val isEdit: Boolean = false,
    val notifyAction: NotifyActions? = null
)
