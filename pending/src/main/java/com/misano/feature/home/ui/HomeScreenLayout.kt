/*
 * Composables that draw the home screen from HomeViewModel. HomeScreen collects tasks and uiState
 * with the lifecycle, runs handleHomeTasks on each tasks change, starts the view model collectors
 * through HomeScreenEffectHandler kind 0, calls contentReady once the state is ReadyState2, and
 * hands the state to HomeContent. HomeContent draws nothing until ready, then stacks its sections
 * in a padded column, each inside a fade wrapper with its own animation index.
 */
package com.misano.feature.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.epsy.core.ui.components.SharedComposables
import com.misano.epsy.core.ui.designsystem.FadeAnimations
import com.misano.epsy.ui.learning.ui.ContentLambda

object HomeScreenLayout {

    @Composable
    fun HomeScreen(
        viewModel: HomeViewModel,
        navigation: HomeNavigation,
        contentReady: () -> Unit,
        onLogMedPositioned: (ComposableItemState) -> Unit,
    ) {
        // This scope belongs to the composition, and the effect handler launches the tasks and
        // uiState collectors in it.
        val scope = rememberCoroutineScope()

        // Reacts to every change of the home tasks state.
        val tasks by viewModel.tasks.collectAsStateWithLifecycle()
        // Keyed on tasks, so each new value cancels any handleHomeTasks run still in progress and
        // starts a new one.
        LaunchedEffect(tasks) { handleHomeTasks(tasks, navigation, viewModel) }

        // Runs the view model's observers while the screen is started; they are cancelled on stop.
        LifecycleStartEffect(Unit) {
            // Here this is the LifecycleStartStopEffectScope; the handler returns Any, so the cast
            // gives LifecycleStartEffect the result type it needs.
            HomeScreenEffectHandler(0, scope, viewModel).invoke(this) as LifecycleStopOrDisposeEffectResult
        }

        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        if (uiState is ReadyState2) {
            // Keyed on Unit, so contentReady runs once each time this branch enters composition; a
            // state that leaves ReadyState2 and comes back calls it again.
            LaunchedEffect(Unit) { contentReady() }
        }

        HomeContent(
            state = uiState,
            navigation = navigation,
            onAction = viewModel::execute,
            onLogMedPositioned = onLogMedPositioned,
        )
    }

    @Composable
    fun HomeContent(
        state: HomeUiState,
        navigation: HomeNavigation,
        onAction: (HomeActions) -> Unit,
        onLogMedPositioned: (ComposableItemState) -> Unit,
    ) {
        // Any state other than ReadyState2 returns here, leaving the screen empty.
        val readyState = state as? ReadyState2 ?: return

        // Always 0, so the first section takes index 0.
        val animationIndex = remember { 0 }

        Column(
            modifier = Modifier.padding(top = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each section gets the next animation index; optional sections only take one when shown.
            var nextIndex = animationIndex + 1
            FadeAnimations.ContentWrapper(
                animationIndex = animationIndex,
            ) {
                ContentLambda(
                    readyState,
                    onAction,
                    navigation,
                    onLogMedPositioned,
                )
            }
            if (readyState.tasks.isNotEmpty()) {
                FadeAnimations.ContentWrapper(
                    animationIndex = nextIndex,
                ) {
                    TasksContentLambda(
                        readyState,
                        onAction,
                    )
                }
                // Example: with tasks and appointments shown, the indices are 0, 1, 2, 3, 4, 5;
                // with neither, the main content takes 0, then the last three take 1, 2, 3.
                nextIndex = animationIndex + 2
            }
            if (readyState.appointments != null) {
                FadeAnimations.ContentWrapper(
                    animationIndex = nextIndex,
                ) {
                    HomeContentLambda(
                        readyState,
                        navigation,
                        0,
                    )
                }
                // Advances only when the appointments section is drawn, so the following sections
                // shift up when it is absent.
                nextIndex++
            }
            FadeAnimations.ContentWrapper(
                animationIndex = nextIndex,
            ) {
                HomeContentLambda(
                    readyState,
                    navigation,
                    1,
                )
            }
            FadeAnimations.ContentWrapper(
                animationIndex = nextIndex + 1,
            ) {
                HomeContentLambda(
                    readyState,
                    navigation,
                    2,
                )
            }
            FadeAnimations.ContentWrapper(
                animationIndex = nextIndex + 2,
            ) {
                ActionsContentLambda(
                    state = readyState,
                    navigation,
                    onAction,
                )
            }
            SharedComposables.SelectableBlankSpace()
        }
    }
}
