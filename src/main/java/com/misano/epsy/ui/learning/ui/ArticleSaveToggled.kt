package com.misano.epsy.ui.learning.ui

/**
 * The bookmark of a search result was tapped; article carries the flag as it was before the tap.
 */
class ArticleSaveToggled(@JvmField val article: ArticleModel) : LearningSearchEvent
