/*
 * Turns one stored SeizureEvent into the timeline day's display item, always as a list holding
 * exactly one DayEvent.Seizure. The type label, duration text, rescue medication line, awareness
 * and intensity tags and triggers are each formatted from the event's fields with the given
 * Context and TimeFormatter. The matching alias and the first usable attachment are looked up in
 * the lists passed in.
 */
package com.misano.feature.timeline.day.core

import android.content.Context
import com.amplifyframework.datastore.generated.model.MediaFile
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureTypeAlias
import com.bumptech.glide.load.model.GlideUrl
import com.misano.core.ext.TimeFormatter
import com.misano.epsy.core.amplify.AmplifyModelsUtils
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.R as UiR
import com.misano.feature.timeline.day.DayEvent
import com.misano.feature.timeline.day.Media
import com.misano.feature.timeline.day.Tag
import kotlinx.collections.immutable.toImmutableList

/**
 * The day item of one logged seizure: its type, awareness, intensity and triggers by their labels
 * (the alias's name when the seizure names one), its media the first attachment whose owner is this seizure.
 */
internal fun SeizureEvent.asSeizureDayItems(
    attachments: List<MediaFile>,
    aliases: List<SeizureTypeAlias>,
    context: Context,
    dateFormatter: TimeFormatter,
): List<DayEvent.Seizure> {
    // When no alias has this id, alias is null, and the type falls back to the stored seizureType
    // whenever typeDisplayName returns null.
    val alias = aliases.firstOrNull { it.id == seizureTypeAliasId }
    // Attachments without an androidUrl are skipped, so the GlideUrl below is built only from a
    // URL that is present.
    val attachment = attachments.firstOrNull { it.ownerModelId == id && it.androidUrl != null }
    return listOf(
        DayEvent.Seizure(
            id = id,
            timeStamp = eventAt,
            time = dateFormatter.formatTime(eventAt),
            type = with(AmplifyModelsUtils) { typeDisplayName(context, alias) } ?: seizureType,
            duration = duration?.takeIf { it > 0 }?.let { seconds ->
                // Minutes are left out when zero; seconds are always shown.
                buildString {
                    // For example, 125 seconds gives the minutes string with 2, then the seconds
                    // string with 5; 45 seconds gives only the seconds string with 45. A null or
                    // non-positive duration gives no text at all.
                    if (seconds / 60 != 0) {
                        append(context.getString(R.string.duration_minutes_short, seconds / 60))
                        append(" ")
                    }
                    append(context.getString(R.string.duration_seconds_short, seconds % 60))
                }
            },
            emergencyMed = listOfNotNull(rescueMedsName, rescueMedsDosage?.takeIf { it.isNotBlank() })
                .joinToString(" ")
                .takeIf { it.isNotBlank() },
            notes = userNotes,
            awarenessAndIntensity = with(AmplifyModelsUtils) {
                // listOfNotNull drops any tag whose display name is null, so the list holds zero,
                // one or two tags.
                listOfNotNull(
                    awarenessDisplayName(context)?.let { Tag(text = it, iconId = UiR.drawable.awarness_icon_16_filled_violet) },
                    intensityDisplayName(context)?.let { Tag(text = it, iconId = UiR.drawable.intensity_icon_16_filled_violet) },
                )
            }.toImmutableList(),
            triggers = triggers.orEmpty().map { it.getDisplayName(context) }.toImmutableList(),
            media = attachment?.let { Media(GlideUrl(it.androidUrl)) },
        )
    )
}
