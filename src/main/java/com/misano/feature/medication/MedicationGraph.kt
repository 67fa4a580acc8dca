package com.misano.feature.medication

import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.misano.core.navigation.Route
import com.misano.epsy.core.strings.R
import com.misano.epsy.core.ui.state.ScaffoldViewState
import kotlinx.coroutines.CoroutineScope
import navigation.NavigationCoordinator
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * Builds the medication NavGraph (route [Route.Medication]) in the NavHost of the profile graph,
 * which opens it from the profile's medication card.
 *
 * Routes inside RouteMedication:
 * - Medication: the list ([MedicationNavGraphLambda], kind 0)
 * - MedicationDetail: one medication, or a new one when no id is given ([MedicationGraphLambda])
 */
fun NavGraphBuilder.medicationGraph(
    navController: NavController,
    updateScaffoldViewState: (ScaffoldViewState) -> Unit,
) {
    Timber.v("Initializing medicationGraph")

    val navigationCoordinator: Lazy<NavigationCoordinator> = inject(NavigationCoordinator::class.java)

    navigation(startDestination = "Medication", route = Route.Medication) {
        Timber.v("Initializing medicationGraph navigation")

        composable("Medication") {
            MedicationNavGraphLambda(0, updateScaffoldViewState, navController)
                .invoke(this, it, currentComposer, 0)
        }

        // Missing query arguments fall back to these defaults instead of failing the navigation.
        val medicationArguments: List<NamedNavArgument> = listOf(
            navArgument("medicationType") {
                type = NavType.StringType
                defaultValue = "Unknown"
            },
            navArgument("medicationId") {
                type = NavType.StringType
                defaultValue = ""
            },
        )
        composable(
            "MedicationDetail?medicationType={medicationType}&medicationId={medicationId}",
            arguments = medicationArguments,
        ) {
            MedicationGraphLambda(updateScaffoldViewState, navController, navigationCoordinator)
                .invoke(this, it, currentComposer, 0)
        }
    }
}

/**
 * The effect each medication destination starts: the profile's top bar shows the medication
 * card's title.
 */
internal fun medicationTitleEffect(
    updateScaffoldViewState: (ScaffoldViewState) -> Unit,
): suspend CoroutineScope.() -> Unit = {
    updateScaffoldViewState(
        ScaffoldViewState(title = { Text(stringResource(R.string.profile_card_title_medication)) })
    )
}
