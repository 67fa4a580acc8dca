/*
 * Runs HomeFragment's parameterless actions. Most branches cast target to HomeFragment and
 * navigate, either through mainActivity's NavController or through NavigationHelper. A few show a
 * dialog, swap the home cards in, or try to auto-select an active user. Any kind outside 0 to 22
 * instead treats target as a ComposeView. Kind 11 builds a kind-13 instance as its dialog action,
 * so changing kind 13 also changes what that dialog does.
 */
package com.misano.epsy.ui.home

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.misano.epsy.ActionSingleDeviceDoseSplfArgs
import com.misano.epsy.ActionSingleMedDoseSplfArgs
import com.misano.epsy.JournalSplfDirections
import com.misano.epsy.LogSplfDirections
import com.misano.epsy.QuestionnaireSplfDirections
import com.misano.epsy.R
import com.misano.epsy.SeizureSplfDirections
import com.misano.epsy.SideEffectSplfDirections
import app.dialog.InfoBottomSheet
import kotlinx.coroutines.launch
import navigation.NavigationHelper
import timber.log.Timber

// No-argument callbacks of HomeFragment; kind selects which one runs.
class HomeFragmentRunnable(
    private val target: Any,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                // openTasks is suspending, so it runs in the fragment's lifecycleScope and is
                // cancelled when that scope ends.
                fragment.lifecycleScope.launch { fragment.openTasks() }
            }
            // Kinds 1 to 3 hand the fragment to static helpers on
            // `HomeFragment$observerNotificationPrompt$1` and `HomeFragment$tasksNavigation$8$1`.
            1 -> `HomeFragment$observerNotificationPrompt$1`.requestNotificationPermission(target as HomeFragment)
            2 -> `HomeFragment$observerNotificationPrompt$1`.enableNotifications(target as HomeFragment)
            3 -> `HomeFragment$tasksNavigation$8$1`.navigateToTasks(target as HomeFragment)
            // Kinds 4 and 13 do the same thing: open devicesFragment with no arguments or options.
            4 -> {
                (target as HomeFragment).mainActivity.navController.navigate(R.id.devicesFragment, null, null)
            }
            5 -> {
                NavigationHelper.navigateToDestination(
                target as HomeFragment,
                R.id.action_global_careCirclesFragment,
                null
                )
            }
            6 -> {
                val fragment = target as HomeFragment
                // Kinds 6 and 12 share these steps. When autoSelectActiveUser returns false, a
                // click on the navigation bar's back button is performed programmatically, so its
                // normal back handling runs.
                if (!fragment.caregiversRepository.value.autoSelectActiveUser()) {
                    fragment.mainActivity.epsyNavigationBar.backButton.performClick()
                }
            }
            // ActionOnlyNavDirections carries only the destination id and an empty argument
            // bundle.
            7 -> {
                (target as HomeFragment).mainActivity.navController.navigate(ActionOnlyNavDirections(R.id.foodFragment))
            }
            8 -> {
                (target as HomeFragment).mainActivity.navController.navigate(ActionOnlyNavDirections(R.id.questionnaireFragment))
            }
            9 -> {
                (target as HomeFragment).mainActivity.navController.navigate(R.id.journalFragment, null, null)
            }
            10 -> {
                (target as HomeFragment).mainActivity.navController.navigate(R.id.logSymptomsFragment, null, null)
            }
            11 -> {
                val fragment = target as HomeFragment
                // Kind 11 warns about a double dose. Pressing the log-anyway CTA runs kind 13,
                // which opens devicesFragment.
                val dialog = InfoBottomSheet(
                    title = fragment.getString(R.string.home_double_dose_title),
                    body = fragment.getString(R.string.home_double_dose_body),
                    ctaText = fragment.getString(R.string.home_log_anyway_cta),
                    ctaAction = HomeFragmentRunnable(
                        fragment,
                        13
                    )
                )
                dialog.show(
                    fragment.mainActivity.supportFragmentManager,
                    "WantToLogMedicationDialog"
                )
            }
            12 -> {
                val fragment = target as HomeFragment
                if (!fragment.caregiversRepository.value.autoSelectActiveUser()) {
                    fragment.mainActivity.epsyNavigationBar.backButton.performClick()
                }
            }
            13 -> {
                (target as HomeFragment).mainActivity.navController.navigate(R.id.devicesFragment, null, null)
            }
            14 -> {
                // Kinds 14 to 21 each navigate with a newly built directions or args object that
                // takes no parameters.
                NavigationHelper.navigateSafely(
                target as HomeFragment,
                LogSplfDirections()
                )
            }
            15 -> {
                NavigationHelper.navigateSafely(
                target as HomeFragment,
                ActionSingleDeviceDoseSplfArgs()
                )
            }
            16 -> {
                NavigationHelper.navigateSafely(
                target as HomeFragment,
                JournalSplfDirections()
                )
            }
            17 -> {
                NavigationHelper.navigateSafely(
                target as HomeFragment,
                ActionSingleMedDoseSplfArgs()
                )
            }
            18 -> {
                NavigationHelper.navigateSafely(
                target as HomeFragment,
                QuestionnaireSplfDirections()
                )
            }
            19 -> {
                NavigationHelper.navigateSafely(
                target as HomeFragment,
                SeizureSplfDirections()
                )
            }
            20 -> {
                NavigationHelper.navigateSafely(
                target as HomeFragment,
                SideEffectSplfDirections()
                )
            }
            21 -> {
                NavigationHelper.navigateSafely(
                target as HomeFragment,
                ShowAuraFromHomeActionArgs()
                )
            }
            22 -> {
                val fragment = target as HomeFragment
                // Kind 22 reverses the swap SyncStateCollector makes when a full sync starts: it
                // hides the loading placeholder and shows the real cards.
                Timber.Forest.a("Showing home cards")
                fragment.binding.loadingCards.cards.visibility = View.GONE
                fragment.binding.homeCards.visibility = View.VISIBLE
            }
            else -> {
                // The fallback expects a ComposeView rather than the fragment, and navigates from
                // that view to action_global_notebook with no arguments.
                NavigationHelper.navigateFromView(
target as ComposeView,
                    R.id.action_global_notebook,
                    null
                )
            }
        }
    }
}
