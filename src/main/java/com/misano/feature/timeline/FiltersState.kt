/*
 * Filter panel state: whether the panel shows, a count for each filter option, and the set of
 * options currently active.
 */
package com.misano.feature.timeline

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet

internal data class FiltersState(
  val show: Boolean,
  val filtersCount: PersistentMap<FilterOptionsEnum, Int>,
  val activeFilters: PersistentSet<FilterOptionsEnum>
)
