/*
 * Builds the insights destination. The composable invoke first hands a fresh scaffold state to the
 * injected updater, then creates thirteen click callbacks and passes them, with the view model, to
 * insightsScreen. Each callback is a small action object chosen by an integer kind. Each one is
 * wrapped in remember, so it survives recomposition until one of its captured dependencies
 * changes. The lazies are passed along without being read here; HealthConnectInstaller and
 * ToasterAction read their values only when invoked.
 */
package app.actions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.v
import com.misano.feature.insights.insights.ui.InsightsViewModel
import com.misano.feature.insights.insights.ui.insightsScreen
import scaffold.ScaffoldViewState

// Content of the insights destination: resets the scaffold state, then renders the insights
// screen with its remembered callbacks.
class InsightsRouteContent(
    private val viewModelHolder: ScaffoldUpdater,
    private val insightsViewModel: InsightsViewModel,
    private val lazyFirst: Lazy<Any>,
    private val lazySecond: Lazy<Any>,
    private val stateHolder: RouteStateHolder,
    private val lazyThird: Lazy<Any>,
    private val entry: v,
    private val lazyFourth: Lazy<Any>,
    private val lazyFifth: Lazy<Any>,
) {
    @Composable
    operator fun invoke(
      animatedScope: AnimatedContentScope,
      backStackEntry: NavBackStackEntry,
    ) {
        // A new ScaffoldViewState is built on every composition of this function. It is handed to
        // the updater before any callback is created or the screen is drawn.
        val scaffoldState = ScaffoldViewState()
        viewModelHolder.invoke(scaffoldState)
        // remember returns the cached instance while lazyFirst, lazySecond and stateHolder equal
        // the previous keys, so recomposition keeps the same callback object. The seven
        // EventLogAction callbacks share these keys and differ only in their last integer, 0 to 6.
        val onInsightRowClicked =
      remember(
          lazyFirst,
          lazySecond,
          stateHolder,
        ) {
            EventLogAction(stateHolder, lazyFirst, lazySecond, 0)
        }
        val onMenstruationCardSubtextClick =
      remember(
          lazyFirst,
          lazySecond,
          stateHolder,
        ) {
            EventLogAction(stateHolder, lazyFirst, lazySecond, 1)
        }
        val onPremenstrualCardSubtextClick =
      remember(
          lazyFirst,
          lazySecond,
          stateHolder,
        ) {
            EventLogAction(stateHolder, lazyFirst, lazySecond, 2)
        }
        val onAsNeededByNameCardClick =
      remember(
          lazyFirst,
          lazySecond,
          stateHolder,
        ) {
            EventLogAction(stateHolder, lazyFirst, lazySecond, 3)
        }
        val onSideEffectByCauseCardSubtextClick =
      remember(
          lazyFirst,
          lazySecond,
          stateHolder,
        ) {
            EventLogAction(stateHolder, lazyFirst, lazySecond, 4)
        }
        val onDurationCardSubtextClick =
      remember(
          lazyFirst,
          lazySecond,
          stateHolder,
        ) {
            EventLogAction(stateHolder, lazyFirst, lazySecond, 5)
        }
        val onJournalReasonsCardSubtextClick =
      remember(
          lazyFirst,
          lazySecond,
          stateHolder,
        ) {
            EventLogAction(stateHolder, lazyFirst, lazySecond, 6)
        }
        val onInsightByCyclePrefillTapped =
      remember(
          lazyFirst,
          lazyThird,
          entry,
        ) {
            // Kind 0 opens the Health Connect install page and kind 1 below opens its settings.
            // lazyFirst must resolve to a CaregiverAccessChecker and lazyThird to
            // HealthDataConstants, because the installer casts them when invoked.
            HealthConnectInstaller(entry, lazyFirst, lazyThird, 0)
        }
        val onInsightByCycleHealthConnectSettingsTapped =
      remember(
          lazyFirst,
          lazyThird,
          entry,
        ) {
            HealthConnectInstaller(entry, lazyFirst, lazyThird, 1)
        }
        val onInsightByCyclePrefillPutMedsTapped =
      remember(
          lazyFourth,
          entry,
        ) {
            LambdaDispatcher(0, entry, lazyFourth)
        }
        val onChargingReminderUpdateToCurrentDeviceClicked =
      remember(entry) {
            // Keyed only on entry, the single value this action captures.
            SettingsNavigationAction(entry, 0)
        }
        val onInsightByCyclePrefillSettings =
      remember(
          lazyFifth,
          entry,
        ) {
            // Kind 0 shows the day/night-changed toaster, and kind 1 below shows the generic error
            // message. lazyFifth must resolve to the SeizureToaster type that ToasterAction casts
            // to.
            ToasterAction(entry, lazyFifth, 0)
        }
        val onInsightByCyclePrefillToast =
      remember(
          lazyFifth,
          entry,
        ) {
            ToasterAction(entry, lazyFifth, 1)
        }
        // Arguments are positional, so their order must match the insightsScreen parameter list.
        // Swapping two callbacks of the same function type would still compile but wire the wrong
        // handler to a card.
        insightsScreen(
        insightsViewModel,
        onInsightRowClicked,
        onMenstruationCardSubtextClick,
        onPremenstrualCardSubtextClick,
        onAsNeededByNameCardClick,
        onSideEffectByCauseCardSubtextClick,
        onDurationCardSubtextClick,
        onJournalReasonsCardSubtextClick,
        onInsightByCyclePrefillTapped,
        onInsightByCycleHealthConnectSettingsTapped,
        onInsightByCyclePrefillPutMedsTapped,
        onChargingReminderUpdateToCurrentDeviceClicked,
        onInsightByCyclePrefillSettings,
        onInsightByCyclePrefillToast,)
    }
}
