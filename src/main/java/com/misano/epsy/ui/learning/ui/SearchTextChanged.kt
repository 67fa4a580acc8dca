/*
 * Search event carrying the search field's text after each change.
 */
package com.misano.epsy.ui.learning.ui

class SearchTextChanged(val newText: String): LearningSearchEvent
