package com.misano.epsy.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.symptoms.LocalAppColors
import com.misano.epsy.core.ui.designsystem.buttons.TertiaryButton
import com.misano.epsy.core.ui.designsystem.cards.BaseCard
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.epsy.ui.viewmodel.restricted.main.RestrictedMainViewModel
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.feature.home.core.Article
import com.misano.feature.home.core.LocalInsightData
import com.misano.feature.home.hometasks.core.HomeTaskWrapper
import com.misano.feature.home.hometasks.ui.CtaClicked
import com.misano.feature.home.hometasks.ui.SkipClicked
import com.misano.feature.home.ui.BookmarkArticle
import com.misano.feature.home.ui.HomeNavigation
import com.misano.feature.home.ui.HomeViewModel
import com.misano.feature.home.ui.HomeViewModelOnScreenLaunchedObserve
import com.misano.feature.home.ui.HomeViewModelOnTaskAction
import com.misano.feature.home.ui.LogAllMedsClickedAction
import com.misano.feature.home.ui.LogMed
import com.misano.feature.home.ui.ReadyState2
import com.misano.feature.home.ui.component.CallbackForwarder
import com.misano.feature.home.ui.component.HomeArticlesView
import com.misano.feature.home.ui.component.HomeContent
import com.misano.feature.home.ui.component.HomeLogMedicationSection
import com.misano.library.datasource.caregivers.CaregiversRepository
import kotlinx.collections.immutable.toImmutableList
import theme.LocalAppTypography
import java.time.LocalDate

/**
 * The home tab's content: today's events and medications, the home tasks, the insights card and
 * the recommended articles, from the home view model's state, once it is ready.
 */
@Composable
fun HomeScreenContent(
    mainViewModel: RestrictedMainViewModel,
    tasksViewModel: TasksViewModel,
    activity: MainActivity,
    caregiversViewModel: CaregiversViewModel,
    homeViewModel: HomeViewModel,
    caregiversRepository: CaregiversRepository,
    syncManager: SyncManager,
    callbacks: HomeNavigation,
    // Takes the window bounds of the card's first medication, which the log-med intro highlights.
    onLogMedBounds: (Any?) -> Any?,
) {
    // The home state is observed while the content is shown.
    LaunchedEffect(homeViewModel) { HomeViewModelOnScreenLaunchedObserve(homeViewModel) }
    val state by homeViewModel.uiState.collectAsStateWithLifecycle()
    val syncState by syncManager.syncState.collectAsStateWithLifecycle()
    // A task's button leaves its action pending: open what it names, then clear it.
    val pendingTaskAction = homeViewModel.tasksIntentHandler.state.collectAsStateWithLifecycle()
    LaunchedEffect(pendingTaskAction.value) {
        if (pendingTaskAction.value != null) HomeViewModelOnTaskAction(callbacks, homeViewModel, pendingTaskAction)
    }
    // Nothing is drawn until the state is ready.
    val ready = state as? ReadyState2 ?: return
    // Caregivers viewing a patient's data and a running full sync leave the actions off.
    val readOnly = ready.isReadOnly || syncState.fullSyncInProgress

    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        HomeLogMedicationSection(
            eventsToday = ready.eventsToday,
            meds = ready.medications,
            // The section's flag hides its actions (log now, log all, the event shortcuts).
            enabled = readOnly,
            logMedNow = { homeViewModel.execute(LogMed(it)) },
            logAllMedsToday = { homeViewModel.execute(LogAllMedsClickedAction) },
            openMedicationLogging = { callbacks.openMedicationLogging.invoke(it) },
            openAddMedications = { callbacks.tasksNavigation.openAddMedicationActivity.invoke() },
            onLogMedPositioned = CallbackForwarder(onLogMedBounds, 0),
            openSplfForEvent = { callbacks.openTimeline.invoke(LocalDate.now()) },
        )
        val tasks = ready.tasks.filterIsInstance<HomeTaskWrapper>()
        if (tasks.isNotEmpty()) {
            HomeTasksChecklist(tasks, !readOnly, { tasksViewModel.onIntent(CtaClicked(it.task)) }) {
                tasksViewModel.onIntent(SkipClicked(it.task))
            }
        }
        HomeContent(
            state = ready.insightsState,
            logNow = { callbacks.showLoggingFan.invoke() },
            // The insights open on the kind of the card's last event (none for the empty card).
            openInsights = { callbacks.openInsights.invoke((ready.insightsState as? LocalInsightData)?.targetInsightsType) },
        )
        HomeArticlesView(
            articles = ready.articles.filterIsInstance<Article>().toImmutableList(),
            onClick = { callbacks.openArticle.invoke(it.id) },
            openLearn = { callbacks.openLearn.invoke() },
            onBookmarkClicked = { homeViewModel.execute(BookmarkArticle(it.id)) },
            articleImpression = { },
        )
    }
}

/**
 * The home tasks, each with its text, its call to action and its skip button; done tasks show their
 * done texts.
 */
@Composable
private fun HomeTasksChecklist(
    tasks: List<HomeTaskWrapper>,
    enabled: Boolean,
    onCta: (HomeTaskWrapper) -> Unit,
    onSkip: (HomeTaskWrapper) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        tasks.forEach { item ->
            BaseCard(modifier = Modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(
                        text = stringResource(item.title),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.heading,
                    )
                    Text(
                        text = stringResource(item.subtitle),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body,
                    )
                    if (!item.isDone && enabled) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TertiaryButton(stringResource(item.cta), { onCta(item) })
                            IconButton(onClick = { onSkip(item) }) {
                                Icon(Icons.Filled.Close, contentDescription = stringResource(item.task.skipConfirmText))
                            }
                        }
                    }
                }
            }
        }
    }
}
