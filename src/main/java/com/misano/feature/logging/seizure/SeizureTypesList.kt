package com.misano.feature.logging.seizure

import com.misano.feature.logging.seizure.core.SeizureType

/**
 * Represents the full list of seizure types to be displayed for the user + whether they are
 * currently selected.
 */
data class SeizureTypesList(val items: List<Pair<SeizureType, Boolean>>)
