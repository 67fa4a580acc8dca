/*
 * Supplies the trigger picker's lists: a start list built from the triggers of stored seizure
 * events, and search results over every trigger value. startList queries the data store, builds a
 * running union of trigger sets, and splits the list into a recent section followed by the
 * remaining triggers. When no event has triggers, it instead shows a common set followed by the
 * sorted list from SeizureTriggerSets. searchList matches display names by substring and falls
 * back to edit-distance ranking, and every label comes from the application context.
 */
package com.misano.feature.logging.seizure.core

import android.app.Application
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SeizureEvent
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.core.coroutines.limitToOrLast
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.utils.getDisplayName
import com.misano.feature.logging.R
import com.misano.feature.logging.components.SearchViewDelegate
import com.misano.feature.logging.components.SearchViewTypes
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.withContext
import org.apache.commons.text.similarity.LevenshteinDistance

internal class SeizureTriggersSearchViewDelegate(private val application: Application) : SearchViewDelegate<SeizureEventTriggerEnum> {
    /**
     * Built on first use, with one item for each enum value, OTHER included; because the value is
     * cached, the display names stay as resolved then for the delegate's lifetime.
     */
    private val triggerOptions: List<SearchViewTypes.Item<SeizureEventTriggerEnum>> by lazy {
        SeizureEventTriggerEnum.values().map { SearchViewTypes.Item(it.getDisplayName(application), it) }
    }
    override val otherItem =
        SearchViewTypes.Item(
            SeizureEventTriggerEnum.OTHER.getDisplayName(application),
            SeizureEventTriggerEnum.OTHER
        )

    /**
     * The largest Int, so any count stays under this limit.
     */
    override val sizeLimit: Int = Int.MAX_VALUE

    /**
     * Example: event trigger sets {A}, {A, B}, {C} arriving newest first give the running unions
     * {A}, {A, B}, {A, B, C}; set addition keeps insertion order, so the newest triggers stay
     * first before the helper takes up to five.
     */
    override suspend fun startList(): List<SearchViewTypes> {
        // The triggers of the latest events, newest first.
        val recentTriggers = AmplifyDataStore
            .query(
                SeizureEvent::class,
                Where.matchesAndSorts(
                    SeizureEvent.TRIGGERS.ne(null),
                    listOf(SeizureEvent.EVENT_AT.descending())
                )
            )
            .map { it.triggers.toSet() }
            .runningReduce { seen, triggers -> seen + triggers }
            .limitTo5orLast()

        // Recent triggers come first and are removed from the full list, so none appears twice.
        // The rest is ordered by name.
        val items =
            if (recentTriggers.isNotEmpty()) {
                // Example: recent [A, B] gives the Recent separator, A, B, the All separator, then
                // every other enum value sorted by its enum name, not its display name.
                listOf<SearchViewTypes>(SearchViewTypes.Separator(application.getString(R.string.log_triggers_recent))) +
                    recentTriggers.map { trigger ->
                        SearchViewTypes.Item(
                            trigger.getDisplayName(application),
                            trigger
                        )
                    } +
                    SearchViewTypes.Separator(application.getString(R.string.log_triggers_all)) +
                    (SeizureEventTriggerEnum.values().toList() - recentTriggers.toSet())
                        .sortedBy { it.name }
                        .map { trigger ->
                            SearchViewTypes.Item(
                                trigger.getDisplayName(application),
                                trigger
                            )
                        }
            } else {
                // In this branch nothing removes the common set's entries from sortedTriggers, so
                // whatever the two sets share is listed in both sections.
                listOf<SearchViewTypes>(SearchViewTypes.Separator(application.getString(R.string.log_triggers_common))) +
                    (SeizureTriggerSets.triggerSet as Set<SeizureEventTriggerEnum>).map { trigger ->
                        SearchViewTypes.Item(
                            trigger.getDisplayName(application),
                            trigger
                        )
                    } +
                    SearchViewTypes.Separator(application.getString(R.string.log_triggers_all)) +
                    (SeizureTriggerSets.sortedTriggers as List<SeizureEventTriggerEnum>).map { trigger ->
                        SearchViewTypes.Item(
                            trigger.getDisplayName(application),
                            trigger
                        )
                    }
            }

        // The list is fully built before the switch, so only returning it runs on
        // Dispatchers.Main.
        return withContext(Dispatchers.Main) { items }
    }

    /**
     * Returns the substring matches if there are any, otherwise every option ranked by edit
     * distance to the query.
     */
    override fun searchList(query: String): List<SearchViewTypes.Item<SeizureEventTriggerEnum>> {
        // The lowercase copy is used only for the distance ranking; the substring test relies on
        // ignoreCase instead.
        val lowered = query.toLowerCase(Locale.ROOT)

        // Keeps options whose text contains the query anywhere, ignoring case, sorted by display
        // text; an empty query matches every option.
        val startsWith = triggerOptions.filter { option -> option.text.contains(query, ignoreCase = true) }
            .sortedBy { it.text }

        // When nothing contains the query, for example "strss" against a text "stress", ranking
        // falls back to edit distance, which is 1 in that case, so near misses sort first.
        if (startsWith.isNotEmpty()) {
            return startsWith
        }

        // Options scoring -1 or below are dropped, and the rest are ordered by score.
        return triggerOptions.map { option ->
            option to LevenshteinDistance.getDefaultInstance().apply(
                lowered,
                option.text.lowercase()
            )
        }
            .filter { scored -> scored.second.toInt() > -1 }
            .sortedBy { it.second }
            .map { scored -> scored.first }
    }

    /**
     * Wraps the already chosen triggers as items in their given order, keeping any duplicates.
     */
    override fun mapToSearchItems(selected: List<SeizureEventTriggerEnum>): List<SearchViewTypes.Item<SeizureEventTriggerEnum>> =
        selected.map { trigger ->
            SearchViewTypes.Item(
                trigger.getDisplayName(application),
                trigger
            )
        }.toCollection(ArrayList())

    // Collects the trigger sets until five triggers are known and keeps at most the first five;
    // a flow that stores nothing yields an empty list.
    private suspend fun kotlinx.coroutines.flow.Flow<Set<SeizureEventTriggerEnum>>.limitTo5orLast(): List<SeizureEventTriggerEnum> =
        limitToOrLast(5)
}
