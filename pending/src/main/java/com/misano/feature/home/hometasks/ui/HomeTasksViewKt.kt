/*
 * Shows the home tasks in a lazy list and reports to execute whichever task sits at the top of the
 * list each time that changes. Two effects share one LazyListState: one watches the first visible
 * index, and the other scrolls to a chosen start task whenever that choice changes.
 * HomeTasksLazyContent draws the list inside HomeTasksContainer, which hands it a height offset. A
 * sample list of four HomeTask values and a do-nothing execute callback sit alongside.
 */
package com.misano.feature.home.hometasks.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import com.misano.feature.home.hometasks.core.HomeTaskWrapper
import com.misano.library.datasource.hometasks.models.HomeTask
import com.misano.library.datasource.hometasks.models.HomeTasksType
import kotlinx.collections.immutable.ImmutableList

/**
 * Matches the execute parameter of HomeTasksView and ignores every wrapper it gets, for callers
 * that need no reaction.
 */
val noOpExecute: (HomeTaskWrapper) -> Unit = {}

// The icon and the eight texts of each task are given as raw resource ids.
val homeTasks = listOf(
        HomeTask(
            type = HomeTasksType.ADD_MEDICATION,
            trackerName = "add_meds",
            icon = 2131231185,
            topTitle = 2132017857,
            topTitleOptional = 2132017858,
            topTitleBlue = 2132017859,
            topDesc = 2132017860,
            progressLabel = 2132017861,
            primaryAction = 2132017862,
            secondaryAction = 2132017863,
            note = 2132017864,
            isOptional = false,
            content1 = { homeTasks1() },
            content2 = { homeTasks2() },
            content3 = { homeTasks3() }
        ),
        HomeTask(
            type = HomeTasksType.LOG_FIRST_MED,
            trackerName = "log_first_med",
            icon = 2131231183,
            topTitle = 2132017889,
            topTitleOptional = 2132017890,
            topTitleBlue = 2132017891,
            topDesc = 2132017892,
            progressLabel = 2132017893,
            primaryAction = 2132017894,
            secondaryAction = 2132017895,
            note = 2132017896,
            isOptional = false,
            content1 = { homeTasks4() },
            content2 = { homeTasks5() },
            content3 = { homeTasks6() }
        ),
        HomeTask(
            type = HomeTasksType.LOG_FIRST_EVENT,
            trackerName = "log_first_event",
            icon = 2131231182,
            topTitle = 2132017881,
            topTitleOptional = 2132017882,
            topTitleBlue = 2132017883,
            topDesc = 2132017884,
            progressLabel = 2132017885,
            primaryAction = 2132017886,
            secondaryAction = 2132017887,
            note = 2132017888,
            isOptional = true,
            content1 = { homeTasks7() },
            content2 = { homeTasks8() },
            content3 = { homeTasks9() }
        ),
        HomeTask(
            type = HomeTasksType.LOG_MEDS_TRIED,
            trackerName = "meds_tried",
            icon = 2131231184,
            topTitle = 2132017897,
            topTitleOptional = 2132017898,
            topTitleBlue = 2132017899,
            topDesc = 2132017900,
            progressLabel = 2132017901,
            primaryAction = 2132017902,
            secondaryAction = 2132017903,
            note = 2132017904,
            isOptional = false,
            content1 = { homeTasks10() },
            content2 = { homeTasks11() },
            content3 = { homeTasks12() }
        )
    )

/**
 * The opt-in covers LocalOverscrollConfiguration, which foundation marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeTasksView(
    tasks: ImmutableList<HomeTaskWrapper>,
    execute: (HomeTaskWrapper) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Both are wrapped so the index collector below, keyed only on the list state and so never
    // restarted, reads the newest tasks and callback; capturing the parameters directly would keep
    // the ones from the first composition.
    val currentTasks = rememberUpdatedState(tasks)
    val currentExecute = rememberUpdatedState(execute)
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits the starting index and then each change, skipping repeats, and
        // getOrNull drops indices past the end, so an empty list calls nothing. Example: opening
        // on index 0 calls execute with tasks[0] once, and a scroll that brings index 2 to the top
        // calls it with tasks[2].
        snapshotFlow { lazyListState.firstVisibleItemIndex }
            .collect { index -> currentTasks.value.getOrNull(index)?.let(currentExecute.value) }
    }
    // Scroll to the last highlighted task (animated), otherwise to the first task that is not optional.
    val lastHighlighted = tasks.indexOfLast { it.task.isHighlighted }.takeIf { it > -1 }
    // Example: highlights at 1 and 3 give (3, true); no highlights, with an optional task at 0 and
    // a required one at 1, give (1, false); all optional gives (-1, false).
    val scrollTarget = if (lastHighlighted == null) {
        tasks.indexOfFirst { !it.task.isOptional } to false
    } else {
        lastHighlighted to true
    }
    // Pair equality keys the effect, so a recomposition with the same target does not scroll
    // again, while a new target cancels any scroll still running and starts over.
    LaunchedEffect(scrollTarget, lazyListState) {
        val (index, animate) = scrollTarget
        // indexOfFirst returns -1 when every task is optional or the list is empty, and then no
        // scroll happens.
        if (index < 0) return@LaunchedEffect
        if (animate) {
            lazyListState.animateScrollToItem(index)
        } else {
            lazyListState.scrollToItem(index)
        }
    }
    HomeTasksContainer { heightOffset ->
        BoxWithConstraints {
            // Providing null turns off the overscroll effect for the list inside.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                HomeTasksLazyContent(
                    listState = lazyListState,
                    heightOffset = heightOffset,
                    tasks = tasks,
                    onEvent = execute,
                    scope = scope,
                )
            }
        }
    }
}

@Composable
fun HomeTasksContainer(
    content: @Composable (Float) -> Unit
) {
    // Passes an empty lambda as the first argument and forwards the Float it receives unchanged to
    // content.
    com.google.firebase.b_2.a({}) { heightOffset ->
        content(heightOffset)
    }
}
