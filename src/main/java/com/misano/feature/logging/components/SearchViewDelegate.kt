/*
 * Supplies the page's start rows, query matches, value-to-item mapping, fallback item and
 * selection cap.
 */
package com.misano.feature.logging.components

interface SearchViewDelegate<T> {
    suspend fun startList(): List<SearchViewTypes>

    fun searchList(query: String): List<SearchViewTypes.Item<T>>
    fun mapToSearchItems(selected: List<T>): List<SearchViewTypes.Item<T>>
    val otherItem: SearchViewTypes.Item<T>?

    val sizeLimit: Int
}
