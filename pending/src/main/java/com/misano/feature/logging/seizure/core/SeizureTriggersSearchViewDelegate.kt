package com.misano.feature.logging.seizure.core

import android.app.Application
import androidx.work.impl.workers.b_2
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.misano.feature.insights.insights.core.CaseDispatcher
import com.misano.feature.logging.R
import com.misano.feature.logging.components.LoggingDataSource
import com.misano.feature.logging.components.SearchItem
import com.misano.feature.logging.components.SearchSeparator
import com.misano.feature.logging.medication.view.MedicationLoggingLambda
import com.google.android.gms.internal.mlkit_vision_common.o2_2
import com.google.android.gms.internal.mlkit_vision_face.b4_2
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.J_2
import kotlinx.coroutines.flow.S_2
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.j
import kotlinx.coroutines.flow.x0
import kotlinx.coroutines.withContext
import org.apache.commons.lang3.p_2

internal class SeizureTriggersSearchViewDelegate(private val application: Application) : LoggingDataSource {
    private val triggerOptions: List<SearchItem> by lazy(MedicationLoggingLambda(this, 2))
    private val otherOption =
        SearchItem(
            b4_2.a(SeizureEventTriggerEnum.OTHER, application),
            SeizureEventTriggerEnum.OTHER
        )

    override fun getState(): SearchItem = this.otherOption

    override suspend fun startList(): kotlin.collections.List<SearchItem> {
        // Page offsets are generated lazily and each page is queried for its triggers.
        val recentTriggers = x0(
            J_2(b_2(generateSequence(0, CaseDispatcher(7)).asFlow(), 7), RecentTriggersLambda4()),
            RecentTriggersLambda5()
        ).limitTo5orLast()

        // Recent triggers come first and are removed from the full list, so none appears twice.
        // The rest is ordered by SeizureComparator(2).
        val items =
            if (recentTriggers.isNotEmpty()) {
                o2_2.c(SearchSeparator(application.getString(R.string.log_triggers_recent))) +
                    recentTriggers.map { trigger ->
                        SearchItem(
                            b4_2.a(trigger, application),
                            trigger
                        )
                    } +
                    SearchSeparator(application.getString(R.string.log_triggers_all)) +
                    (SeizureEventTriggerEnum.values().toList() - recentTriggers.toSet())
                        .sortedWith(SeizureComparator(2))
                        .map { trigger ->
                            SearchItem(
                                b4_2.a(trigger, application),
                                trigger
                            )
                        }
            } else {
                // With no recent triggers, common ones come first. The full list here is not
                // reduced by them.
                o2_2.c(SearchSeparator(application.getString(R.string.log_triggers_common))) +
                    SeizureTriggerSets.commonTriggers.map { trigger ->
                        SearchItem(
                            b4_2.a(trigger, application),
                            trigger
                        )
                    } +
                    SearchSeparator(application.getString(R.string.log_triggers_all)) +
                    SeizureTriggerSets.sortedTriggers.map { trigger ->
                        SearchItem(
                            b4_2.a(trigger, application),
                            trigger
                        )
                    }
            }

        // The list is fully built before the switch, so only StartListLambda2 runs on
        // Dispatchers.Main.
        return withContext(Dispatchers.Main, StartListLambda2(items))
    }

    /**
     * An empty query contains-matches every option, so it returns the whole list. The scored
     * fallback runs only when no option's text contains the query.
     */
    override fun search(query: String): kotlin.collections.List<SearchItem> {
        // Locale.ROOT keeps the result independent of the device language, such as Turkish dotted
        // and dotless i.
        val lowered = query.toLowerCase(Locale.ROOT)

        val startsWithCompare = SeizureComparator(0)
        val startsWith = triggerOptions.filter { option -> option.text.contains(query, ignoreCase = true) }
            .sortedWith(startsWithCompare)

        if (startsWith.isNotEmpty()) {
            return startsWith
        }

        val fuzzyCompare = SeizureComparator(1)

        // Options scoring -1 or below are dropped, and the rest follow SeizureComparator(1).
        return triggerOptions.map { option ->
            option to p_2.b(
                lowered,
                option.text.lowercase()
            )
        }
            .filter { scored -> scored.second.toInt() > -1 }
            .sortedWith(fuzzyCompare)
            .map { scored -> scored.first }
    }

    /**
     * Keeps the order of selected, including any duplicates.
     */
    override fun toArrayList(selected: List<SeizureEventTriggerEnum>): ArrayList<SearchItem> =
        selected.map { trigger ->
            SearchItem(
                b4_2.a(trigger, application),
                trigger
            )
        }.toCollection(ArrayList())

    // Collects the trigger sets into a shared reference and keeps at most the first five triggers.
    private suspend fun x0<Set<SeizureEventTriggerEnum>>.limitTo5orLast(): List<SeizureEventTriggerEnum> {
        // This starts as an empty set, so a flow that stores nothing yields an empty list.
        val recent = Ref.ObjectRef<Set<SeizureEventTriggerEnum>>()
        recent.element = emptySet()

        S_2(LimitTo5orLastLambda3(), x0(LimitTo5orLastLambda2(recent), this))
            .j()

        return recent.element
            .take(5)
    }
}
