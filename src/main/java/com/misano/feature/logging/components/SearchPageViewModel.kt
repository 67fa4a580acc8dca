/*
 * Holds a search page's query, the rows shown for it and a capped selection set. Queries from
 * onSearchChanged go into searchText, and a collector launched in init rebuilds triggers from the
 * delegate and sets queryWarning when nothing matches. select adds only while the set is under
 * delegate.sizeLimit, otherwise it raises maxItemsWarning, which removeSelection clears.
 */
package com.misano.feature.logging.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class SearchPageViewModel<T>(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val delegate: SearchViewDelegate<T>,
): ViewModel() {
    /**
     * Starts empty, so the collector's first pass shows delegate.startList().
     */
    private val searchText = MutableStateFlow("")
    var triggers by mutableStateOf(emptyList<SearchViewTypes>())

    var maxItemsWarning by mutableStateOf(false)

    var queryWarning by mutableStateOf("")

    init {
        viewModelScope.launch (dispatcher){
            // Rebuild the shown list on every query change: start list for an empty query, matches otherwise
            searchText.onEach {
                // Example: "ab" with no matches sets queryWarning to "ab" and shows only
                // otherItem, if there is one; with two matches it shows a separator followed by
                // those two.
                triggers = if (it.isNotEmpty()) {
                    delegate.searchList(it).let { list ->
                        if (list.isEmpty()) {
                            queryWarning = it
                            listOfNotNull(delegate.otherItem)
                        }
                        else {
                            queryWarning = ""
                            listOf(SearchViewTypes.Separator("TOP NAME MATCHES")) + list
                        }
                    }
                } else {
                    delegate.startList()
                }
            }.flowOn(dispatcher).launchIn(viewModelScope)
        }
    }

    /**
     * Equal Items, compared by text and item, are stored only once.
     */
    private val _selected = MutableStateFlow<Set<SearchViewTypes.Item<T>>>(setOf())
    val selected: StateFlow<Set<SearchViewTypes.Item<T>>> = _selected

    fun removeSelection(item: SearchViewTypes.Item<T>) {
        maxItemsWarning = false
        _selected.update { it - item }
    }

    fun select(item: SearchViewTypes.Item<T>) {
        // With sizeLimit 3 and three items selected, a fourth select is dropped and only the
        // warning flag is set.
        if (_selected.value.size < delegate.sizeLimit) {
            _selected.update { it + item }
        } else {
            maxItemsWarning = true
        }
    }

    fun updateSelected(selected: List<T>) {
        // Replaces the whole set rather than merging, and leaves maxItemsWarning unchanged.
        _selected.update { delegate.mapToSearchItems(selected).toSet() }
    }

    fun onSearchChanged(
        query: String
    ) {
        // StateFlow ignores a value equal to the current one, so repeating a query does not
        // rebuild the list.
        searchText.value = query
    }

    fun getSelected(): List<T> {
        return selected.value.map { it.item }
    }
}
