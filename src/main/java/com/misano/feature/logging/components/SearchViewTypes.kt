/*
 * Search list rows: a labeled item carrying a value, or a named separator.
 */
package com.misano.feature.logging.components

sealed interface SearchViewTypes {
    data class Item<T>(val text: String, val item: T): SearchViewTypes
    data class Separator(val name: String): SearchViewTypes
}
