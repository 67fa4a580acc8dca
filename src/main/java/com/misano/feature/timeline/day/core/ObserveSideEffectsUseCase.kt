/*
 * Turns stored side-effect events for one user and time window into day-timeline entries. The
 * invoke operator passes TimelineUtils.observeEvent the SideEffectEvent class, its event-time
 * field and a mapper, then returns the Flow that call yields. Each entry gets the user-formatted
 * time, the user's notes, a localized cause label and the display names of the side effects.
 */
package com.misano.feature.timeline.day.core

import android.content.Context
import com.amplifyframework.core.model.temporal.Temporal.DateTime
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.misano.core.ext.TimeUtils
import com.misano.core.strings.StringsWrapper
import com.misano.epsy.core.amplify.utils.convertToSideEffectCauseEnum
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.amplify.utils.stringResource
import com.misano.feature.timeline.day.DayEvent
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow

internal class ObserveSideEffectsUseCase(
    private val context: Context,
    private val timelineUtils: TimelineUtils,
    private val timeUtils: TimeUtils,
    private val stringsWrapper: StringsWrapper,
) {
    suspend operator fun invoke(
        start: DateTime,
        end: DateTime,
        activeUserId: String
    ): Flow<List<DayEvent.SideEffect>> {
        // The cause label stays null when the raw cause converts to no enum value or when that
        // value has no string resource.
        return timelineUtils.observeEvent(
            start = start,
            end = end,
            activeUserId = activeUserId,
            modelClass = SideEffectEvent::class,
            eventAtField = SideEffectEvent.EVENT_AT,
        ) { ev ->
            DayEvent.SideEffect(
                id = ev.id,
                timeStamp = ev.eventAt,
                time = timeUtils.formatToUserTime(ev.eventAt),
                notes = ev.userNotes,
                cause = convertToSideEffectCauseEnum(ev.cause)
                    ?.stringResource
                    ?.let { stringsWrapper.stringFor(it) },
                sideEffects = ev.sideEffects
                    .map { it.getDisplayName(context) }
                    .toPersistentList()
            )
        }
    }
}
