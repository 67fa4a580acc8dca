/*
 * Runs the appointment flow in its own Compose NavHost, whose form and notes routes both use the
 * fragment's view model, so notes edited on one page are what the other reads. Two back stacks are
 * involved: navController moves between the routes inside this composition, while the compose
 * view's controller leaves the fragment.
 */
package com.misano.feature.logging.appointment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.findNavController
import com.misano.epsy.core.ui.designsystem.fadeInTransition
import com.misano.epsy.core.ui.designsystem.fadeOutTransition
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.feature.logging.appointment.ui.AppointmentNotesView
import com.misano.feature.logging.appointment.ui.AppointmentView

/**
 * The appointment logging flow: the form, and the notes page over it. Closing the form leaves the
 * fragment through the app's navigation, which the compose view finds.
 */
@Composable
fun AppointmentScreen(fragment: AppointmentFragment, composeView: ComposeView) {
    EpsyTheme(false) {
        val navController = rememberNavController()
        NavHost(navController, startDestination = "AppointmentView") {
            composable(route = "AppointmentView") {
                AppointmentView(
                    viewModel = fragment.viewModel,
                    onClose = { composeView.findNavController().popBackStack() },
                    onEditNotes = { navController.navigate("AppointmentNotesView") },
                )
            }
            // The notes page fades in over the form and fades out when popped; its close pops only
            // the inner stack, so it returns to the form rather than leaving.
            composable(
                route = "AppointmentNotesView",
                enterTransition = fadeInTransition,
                popExitTransition = fadeOutTransition,
            ) {
                AppointmentNotesView(fragment.viewModel, close = { navController.popBackStack() })
            }
        }
    }
}
