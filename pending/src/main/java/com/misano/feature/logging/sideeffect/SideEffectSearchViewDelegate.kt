package com.misano.feature.logging.sideeffect

import android.content.Context

import com.amplifyframework.core.model.query.Page
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.SideEffectEvent
import com.amplifyframework.datastore.generated.model.SideEffectsEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.feature.logging.R
import com.misano.feature.logging.components.LoggingDataSource
import com.misano.feature.logging.components.SearchItem
import com.misano.feature.logging.components.SearchSeparator
import com.google.android.gms.internal.mlkit_vision_face.d4_2

import org.apache.commons.lang3.p_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList

class SideEffectSearchViewDelegate(private val context: Context) : LoggingDataSource {
    /**
     * The default state is the OTHER entry, built the same way as every list item.
     */
    override val state: SearchItem = SearchItem(d4_2.a(SideEffectsEnum.OTHER, context), SideEffectsEnum.OTHER)

    /**
     * Built once, on the first search, and reused for every later query.
     */
    private val allOptions: Lazy<List<SearchItem>> = lazy {
        SideEffectsEnum.values().map { SearchItem(d4_2.a(it, context), it) }
    }

    override suspend fun startList() = run {
        val recents = recentSideEffects()
        val options = buildList {
            // Recent entries come first. The rest are every remaining value sorted by name, so no
            // value appears twice.
            if (recents.isNotEmpty()) {
                add(SearchSeparator(context.getString(R.string.recently_added_title)))
                addAll(recents.map { SearchItem(d4_2.a(it, context), it) })

                add(SearchSeparator(context.getString(R.string.other_options_title)))
                (SideEffectsEnum.values().toSet() - recents.toSet())
                    .sortedBy { it.name }
                    .map { SearchItem(d4_2.a(it, context), it) }
                    .forEach { add(it) }
            } else {
                add(SearchSeparator(context.getString(R.string.popular_options_title)))
                popularSideEffects
                    .map { SearchItem(d4_2.a(it, context), it) }
                    .forEach { add(it) }

                add(SearchSeparator(context.getString(R.string.other_options_title)))
                otherSideEffects
                    .map { SearchItem(d4_2.a(it, context), it) }
                    .forEach { add(it) }
            }
        }
        // The list is already built; this only returns it on the main dispatcher.
        withContext(Dispatchers.Main) { options }
    }

    override fun search(query: String): List<SearchItem> {
        // Both sides are lowercased before the fallback comparison, so case never affects it.
        val endingText = query.lowercase()

        // Substring matches first; otherwise fall back to a distance match
        val all = allOptions.value
        val matchingValues = all
            .filter { it.text.contains(query, ignoreCase = true) }
            .sortedBy { it.text }
        // An empty query is contained in every label, so it returns all options sorted by text.
        if (matchingValues.isNotEmpty()) return matchingValues

        // Entries where p_2.b gives -1 are dropped, and lower values come first.
        return all
            .map { it to p_2.b(endingText, it.text.lowercase()) }
            .filter { it.second > -1 }
            .sortedBy { it.second }
            .map { it.first }
    }

    override fun toSearchItems(selected: List<SideEffectsEnum>) =
        selected.map { SearchItem(d4_2.a(it, context), it) }

    /**
     * Only the first page is read, newest first. Any query error is swallowed and can yield an
     * empty set. The distinct values keep newest-first order before take(5): [A,B], [A,C], [D,E,F]
     * gives A, B, C, D, E. That result is then sorted by name.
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
