// Stand-in for the compose wheel picker library (com.github.zj565061763:compose-wheel-picker),
// which no registry serves. Only the members the app calls: a vertical list of items, one row
// high each, that snaps to the selected index.
package com.sd.lib.compose.wheel_picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The selected index of a wheel. */
class FWheelPickerState(initialIndex: Int = 0) {
    var currentIndex by mutableIntStateOf(initialIndex)
        internal set

    internal var listState: LazyListState? = null

    suspend fun animateScrollToIndex(index: Int) {
        currentIndex = index
        listState?.animateScrollToItem(index)
    }

    suspend fun scrollToIndex(index: Int) {
        currentIndex = index
        listState?.scrollToItem(index)
    }
}

@Composable
fun rememberFWheelPickerState(initialIndex: Int = 0): FWheelPickerState =
    remember { FWheelPickerState(initialIndex) }

/** Scope of one item of a wheel. */
interface FWheelPickerContentScope {
    val state: FWheelPickerState
}

/** Marks the selected row; this stand-in draws nothing there. */
@Composable
fun FWheelPickerFocusVertical() {
}

@Composable
fun FVerticalWheelPicker(
    count: Int,
    modifier: Modifier = Modifier,
    state: FWheelPickerState = rememberFWheelPickerState(),
    key: ((index: Int) -> Any)? = null,
    itemHeight: Dp = 35.dp,
    unfocusedCount: Int = 1,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    focus: @Composable () -> Unit = { FWheelPickerFocusVertical() },
    content: @Composable FWheelPickerContentScope.(index: Int) -> Unit,
) {
    val listState = rememberLazyListState(initialFirstVisibleItemIndex = state.currentIndex)
    state.listState = listState
    val scope = remember(state) {
        object : FWheelPickerContentScope {
            override val state: FWheelPickerState = state
        }
    }
    // The first visible row is the selected one, drawn in the middle (the padding of the rows above
    // and below it lets the first and last entries get there too).
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { state.currentIndex = it }
    }
    Box(modifier = modifier.height(itemHeight * (unfocusedCount * 2 + 1)), contentAlignment = Alignment.Center) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(vertical = itemHeight * unfocusedCount),
            userScrollEnabled = userScrollEnabled,
            reverseLayout = reverseLayout,
        ) {
            items(count = count, key = key) { index ->
                Box(modifier = Modifier.fillMaxWidth().height(itemHeight), contentAlignment = Alignment.Center) {
                    scope.content(index)
                }
            }
        }
        focus()
    }
}
