/*
 * Passes the list's first visible item index to a callback, once on start and again each time it
 * changes.
 */
package com.misano.feature.home.hometasks.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.misano.library.datasource.hometasks.models.HomeTask

@Composable
fun trackFirstVisibleItem(
    lazyListState: LazyListState,
    tasks: List<HomeTask>,
    execute: (Int) -> Unit
) {
    // Keying on tasks restarts the collection whenever the list changes, cancelling the earlier
    // one.
    LaunchedEffect(key1 = tasks) {
        snapshotFlow {
            lazyListState.firstVisibleItemIndex
        }.collect { firstVisibleItem ->
            firstVisibleItem.let {
                execute(it)
            }
        }
    }
}
