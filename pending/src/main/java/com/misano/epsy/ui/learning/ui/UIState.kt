package com.misano.epsy.ui.learning.ui

import app.collections.AllLinesData

/**
 * Immutable state of the learning search screen; change it by copying with new values, since every
 * field is val.
 */
data class UIState(val searchQuery: String, val suggestedTopics: AllLinesData, val searchTerm: String, val articles: AllLinesData, val searchResult: LearningSearchAction)
