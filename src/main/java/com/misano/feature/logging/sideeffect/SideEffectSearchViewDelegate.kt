/*
 * Feeds the side-effect picker its item lists. The opening list is split by separators into recent
 * or popular entries, followed by the rest. Search results are matched by substring, or else by
 * edit distance, and a given selection can also be turned into items. Every label comes from
 * getDisplayName with the held Context.
 */
package com.misano.feature.logging.sideeffect

import android.content.Context

import com.amplifyframework.core.model.query.Page
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.R
import com.misano.feature.logging.components.SearchViewDelegate
import com.misano.feature.logging.components.SearchViewTypes
import com.misano.epsy.core.amplify.utils.getDisplayName
import org.apache.commons.text.similarity.LevenshteinDistance


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList

class SideEffectSearchViewDelegate(private val context: Context) : SearchViewDelegate<SideEffectsEnum> {
    override val otherItem: SearchViewTypes.Item<SideEffectsEnum> = SearchViewTypes.Item(SideEffectsEnum.OTHER.getDisplayName(context), SideEffectsEnum.OTHER)

    /**
     * Built on the first search and reused afterwards; it holds one item per enum value, in
     * declaration order.
     */
    private val allOptions: Lazy<List<SearchViewTypes.Item<SideEffectsEnum>>> = lazy {
        SideEffectsEnum.values().map { SearchViewTypes.Item(it.getDisplayName(context), it) }
    }

    /**
     * The older delegate put no cap on the selection, so none is set here.
     */
    override val sizeLimit: Int = Int.MAX_VALUE

    override suspend fun startList(): List<SearchViewTypes> = run {
        // Empty when no events are stored or the query fails, which selects the popular layout
        // below.
        val recents = recentSideEffects()
        val options = buildList<SearchViewTypes> {
            if (recents.isNotEmpty()) {
                add(SearchViewTypes.Separator(context.getString(R.string.recently_added_title)))
                addAll(recents.map { SearchViewTypes.Item(it.getDisplayName(context), it) })

                // The remaining values exclude the recents so nothing shows twice, and they are
                // ordered by enum name rather than by label.
                add(SearchViewTypes.Separator(context.getString(R.string.other_options_title)))
                (SideEffectsEnum.values().toSet() - recents.toSet())
                    .sortedBy { it.name }
                    .map { SearchViewTypes.Item(it.getDisplayName(context), it) }
                    .forEach { add(it) }
            } else {
                add(SearchViewTypes.Separator(context.getString(R.string.popular_options_title)))
                (SideEffectDefaults.commonSideEffects as Set<SideEffectsEnum>)
                    .map { SearchViewTypes.Item(it.getDisplayName(context), it) }
                    .forEach { add(it) }

                add(SearchViewTypes.Separator(context.getString(R.string.other_options_title)))
                (SideEffectDefaults.sortedSideEffects as List<SideEffectsEnum>)
                    .map { SearchViewTypes.Item(it.getDisplayName(context), it) }
                    .forEach { add(it) }
            }
        }
        // The list is complete before this switch; the block only hands it back from the main
        // dispatcher.
        withContext(Dispatchers.Main) { options }
    }

    override fun searchList(query: String): List<SearchViewTypes.Item<SideEffectsEnum>> {
        val endingText = query.lowercase()

        // Substring matches first; otherwise fall back to a distance match
        val all = allOptions.value
        // The substring test uses the raw query with ignoreCase, so an empty query matches every
        // option and returns all of them ordered by label.
        val matchingValues = all
            .filter { it.text.contains(query, ignoreCase = true) }
            .sortedBy { it.text }
        // Otherwise every option is ranked by edit distance between the lowercased query and the
        // label; for example, 'hedache' against 'Headache' scores 1 and sorts ahead of higher
        // scores.
        if (matchingValues.isNotEmpty()) return matchingValues

        // Entries whose distance is -1 are dropped, and lower values come first.
        return all
            .map { it to LevenshteinDistance.getDefaultInstance().apply(endingText, it.text.lowercase()) }
            .filter { it.second > -1 }
            .sortedBy { it.second }
            .map { it.first }
    }

    /**
     * Keeps the order and any repeats of the given selection.
     */
    override fun mapToSearchItems(selected: List<SideEffectsEnum>) =
        selected.map { SearchViewTypes.Item(it.getDisplayName(context), it) }

    /**
     * Reads the first page of events that have side effects, newest first, and a failing query
     * just ends the flow. Distinct values keep first-seen order, so take(5) keeps up to five from
     * the newest events before they are sorted by name.
     */
    private suspend fun recentSideEffects(): Set<SideEffectsEnum> {
        return AmplifyDataStore
            .query(
                SideEffectEvent::class,
                Where.matchesAndSorts(
                    SideEffectEvent.SIDE_EFFECTS.ne(null as String?),
                    listOf(SideEffectEvent.EVENT_AT.descending())
                )
                    .paginated(Page.firstPage())
            )
            .catch { }
            .toList()
            .flatMap { it.sideEffects }
            .toSet()
            .take(5)
            .sortedBy { it.name }
            .toSet()
    }
}
