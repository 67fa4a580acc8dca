package com.misano.feature.logging.journal

import android.content.Context
import com.amplifyframework.core.model.query.Page
import com.amplifyframework.core.model.query.QueryOptions
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.generated.model.JournalEvent
import com.amplifyframework.datastore.generated.model.JournalEventReasonEnum
import com.misano.epsy.core.amplify.AmplifyDataStore
import com.misano.epsy.core.amplify.parseReasons
import kotlinx.coroutines.flow.toList
import com.misano.feature.logging.R
import com.misano.feature.logging.components.SearchViewDelegate
import com.misano.feature.logging.components.SearchViewTypes
import com.misano.epsy.core.amplify.utils.getDisplayName
import org.apache.commons.text.similarity.LevenshteinDistance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class JournalReasonsSearchViewDelegate(
    private val context: Context,
) : SearchViewDelegate<JournalEventReasonEnum> {

    /**
     * Labels for every reason are built on the first search and reused for all later queries.
     */
    private val allItems = lazy {
        JournalEventReasonEnum.values().map {
            SearchViewTypes.Item(text = it.getDisplayName(context), item = it)
        }
    }

    /**
     * The item for OTHER.
     */
    override val otherItem = JournalEventReasonEnum.OTHER.let { SearchViewTypes.Item(text = it.getDisplayName(context), item = it) }

    override suspend fun startList(): List<SearchViewTypes> = startListWithRecentReasons()

    /**
     * The older delegate put no cap on the selection, so none is set here.
     */
    override val sizeLimit: Int = Int.MAX_VALUE

    /**
     * An empty query is contained in every label, so it returns all items sorted by text. The
     * distance fallback keeps only items scoring above -1, nearest first. It can return an empty
     * list.
     */
    override fun searchList(query: String): List<SearchViewTypes.Item<JournalEventReasonEnum>> {
        val queryLower = query.lowercase()
        val dList = allItems.value
        val found = dList.filter { it.text.contains(query, ignoreCase = true) }
            .sortedWith(compareBy(nullsLast()) { it.text })
            .ifEmpty {
                // No item contains the query: fall back to a distance score per item.
                dList
                    .map { it to LevenshteinDistance.getDefaultInstance().apply(queryLower, it.text.lowercase()) }
                    .filter { it.second > -1 }
                    .sortedBy { it.second }
                    .map { it.first }
            }
        return found
    }

    override fun mapToSearchItems(selected: List<JournalEventReasonEnum>): List<SearchViewTypes.Item<JournalEventReasonEnum>> = selected.map { reason ->
        SearchViewTypes.Item(text = reason.getDisplayName(context), item = reason)
    }.toCollection(ArrayList())

    /**
     * Reads the first page of events that have a reason, newest first. A failed query counts as no
     * events. The first five distinct reasons in that order are kept, then sorted by name.
     */
    private suspend fun recentReasons(): Set<JournalEventReasonEnum> {
        val options: QueryOptions = Where.matchesAndSorts(
            JournalEvent.REASON.ne(null),
            listOf(JournalEvent.EVENT_AT.descending()),
        ).paginated(Page.firstPage())
        return AmplifyDataStore.query(JournalEvent::class, options)
            .catch { }
            .toList()
            .flatMap { event ->
                event.parseReasons()
            }.toSet().take(5).sortedBy { it.name }.toSet()
    }

    private suspend fun startListWithRecentReasons(): List<SearchViewTypes> {
        val recentReasons = recentReasons()
        // With no recent reasons, the core reasons come first, followed by the alpha-sorted list.
        val list = if (recentReasons.isNotEmpty()) {
            listOf<SearchViewTypes>(SearchViewTypes.Separator(context.getString(R.string.reasons_recently_added)))
                .plus(recentReasons.map { reason -> SearchViewTypes.Item(text = reason.getDisplayName(context), item = reason) })
                .plus(SearchViewTypes.Separator(context.getString(R.string.reasons_more)))
                .plus(
                    JournalEventReasonEnum.values().toMutableSet().minus(recentReasons.toSet()).sortedBy { it.name }
                        .map { reason -> SearchViewTypes.Item(text = reason.getDisplayName(context), item = reason) },
                )
        } else {
            listOf<SearchViewTypes>(SearchViewTypes.Separator(context.getString(R.string.reasons_list_core)))
                .plus((JournalReasonSets.coreReasons as Set<JournalEventReasonEnum>).map { reason -> SearchViewTypes.Item(text = reason.getDisplayName(context), item = reason) })
                .plus(SearchViewTypes.Separator(context.getString(R.string.reasons_more)))
                .plus(
                    (JournalReasonSets.sortedReasons as List<JournalEventReasonEnum>).map { reason -> SearchViewTypes.Item(text = reason.getDisplayName(context), item = reason) },
                )
        }
        // The list is already built on the caller's dispatcher; only the return happens on Main.
        return withContext(Dispatchers.Main) { list }
    }
}
