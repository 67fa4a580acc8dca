/*
 * Immutable screen state: a list of SearchType entries, an optional selected SearchType.Item and a
 * search warning flag, which defaults to an empty, unselected screen with no warning.
 */
package com.misano.feature.logging.seizure.type

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class UiState(
  val items: ImmutableList<SearchType> = persistentListOf(),
  val selected: SearchType.Item? = null,
  val searchWarning: Boolean = false,
)
