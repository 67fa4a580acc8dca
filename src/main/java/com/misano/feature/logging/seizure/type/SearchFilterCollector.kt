package com.misano.feature.logging.seizure.type

import kotlinx.coroutines.flow.FlowCollector
import org.apache.commons.text.similarity.LevenshteinDistance

internal class SearchFilterCollector(
    private val downstream: FlowCollector<List<SeizureTypeItem>?>,
    private val viewModel: SeizureTypeViewModel,
    private val threshold: LevenshteinDistance,
) : FlowCollector<String> {
    /**
     * A non-blank query always emits a list, possibly empty; a blank one emits null.
     */
    override suspend fun emit(value: String) {
        val filtered: List<SeizureTypeItem>? =
            if (value.isBlank()) {
                // A blank query yields no filtered list.
                null
            } else {
                // Header entries are dropped; only real types are searched.
                val allTypes = viewModel.items.filterIsInstance<SeizureTypeItem>()
                val query = value.lowercase()

                // Prefer case-insensitive substring matches.
                val directMatches =
                    allTypes
                        .filter { item -> item.text.contains(value, ignoreCase = true) }
                        .sortedBy { item -> item.text }
                if (directMatches.isNotEmpty()) {
                    directMatches
                } else {
                    // Fuzzy fallback, used only when no substring matches. A null threshold keeps
                    // every type, nearest first; a set threshold drops types further away than it.
                    allTypes
                        .map { item -> item to levenshtein(query, item.text.lowercase(), threshold.threshold) }
                        .filter { (_, distance) -> distance > -1 }
                        .sortedBy { (_, distance) -> distance }
                        .map { (item, _) -> item }
                }
            }

        downstream.emit(filtered)
    }

    /**
     * Computes the Levenshtein distance between a and b, only if it is less than or equal to a given limit.
     * Otherwise, it returns -1. Without a limit the full distance is returned.
     */
    private fun levenshtein(
        a: String,
        b: String,
        limit: Int?,
    ): Int {
        if (limit == null) return levenshtein(a as CharSequence, b as CharSequence)
        require(limit >= 0) { "Threshold must not be negative" }

        // Example: with limit 1, "tonic" against "atonic" gives 1, while "tonic" against "clonic"
        // gives 2 and so returns -1.
        val lenA = a.length
        val lenB = b.length

        // If either string is empty, just return the length of the other string.
        if (lenA == 0) return if (lenB > limit) -1 else lenB
        if (lenB == 0) return if (lenA > limit) -1 else lenA

        val dist = levenshtein(a as CharSequence, b as CharSequence)
        return if (dist <= limit) dist else -1
    }

    /**
     * Computes the Levenshtein distance between [a] and [b].
     */
    private fun levenshtein(
        a: CharSequence,
        b: CharSequence,
    ): Int {
        var shorter = a
        var longer = b
        var lenA = a.length
        var lenB = b.length

        if (lenA == 0) return lenB
        if (lenB == 0) return lenA

        // Iterate over the longer sequence so that the cost row is as short as possible.
        if (lenA > lenB) {
            shorter = b
            longer = a
            lenA = b.length
            lenB = a.length
        }

        // cost[i] is the Levenshtein distance between the first i characters of 'shorter' and the current
        // 'j' characters of 'longer'.
        val cost = IntArray(lenA + 1) { it }

        for (j in 1..lenB) {
            // previousCost carries the diagonal value, cost[i - 1] from the previous row, before
            // it is overwritten.
            var previousCost = cost[0]
            val charB = longer[j - 1]
            cost[0] = j

            for (i in 1..lenA) {
                val temp = cost[i]
                val substitutionCost = if (shorter[i - 1] == charB) 0 else 1

                cost[i] =
                    minOf(
                        cost[i - 1] + 1, // Insertion
                        cost[i] + 1, // Deletion
                        previousCost + substitutionCost, // Substitution
                    )
                // Saves the old cost[i] as the next column's diagonal.
                previousCost = temp
            }
        }
        // Example: "kitten" and "sitting" end at 3 (two substitutions and one insertion).
        return cost[lenA]
    }
}
