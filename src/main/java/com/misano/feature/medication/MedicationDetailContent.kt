/*
 * Hosts the medication detail screen as the only destination of a Compose NavHost, placed below
 * the caller's top padding with a rounded top-start corner and the app background color. The close
 * and successful-save callbacks pop the back stack of the NavController found from the
 * ComposeView, not the NavHostController passed in. A save first shows the medication-created
 * toaster. A failed save shows its message and stays on the screen. Both toaster calls read the
 * host fragment's lazy navigationCoordinator and cast it to SeizureToaster.
 */
package com.misano.feature.medication

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.findNavController
import app.symptoms.LocalAppColors
import com.misano.feature.medication.medicationdetail.view.MedicationDetailView
import com.misano.library.toaster.ToasterType
import io.sentry.compose.SentryModifier.sentryTag
import timber.log.Timber
import toast.SeizureToaster

/** Content that hosts the medication detail navigation graph inside the given padding. */
@Composable
fun MedicationDetailContent(
    navController: NavHostController,
    composeView: ComposeView,
    hostFragment: MedicationDetailHostFragment,
    paddingValues: PaddingValues,
) {
    // Only the top padding is applied. Clip comes before background, so the background is drawn
    // inside the rounded shape.
    val clipped = Modifier.sentryTag("<anonymous>")
        .padding(top = paddingValues.calculateTopPadding())
        .clip(RoundedCornerShape(topStart = 12.dp))
    val colors = LocalAppColors.LocalAppColorsState.current
    // The Color is built from the raw ULong bits of backgroundColor.
    val content = clipped.background(Color(colors.backgroundColor.toULong()), RectangleShape)

    // The start route must match the composable route registered below, or the graph has no start
    // destination.
    NavHost(navController, "MedicationDetail", content) {
        Timber.i("Initializing medication detail NavHost")
        composable("MedicationDetail") {
            val context = LocalContext.current
            MedicationDetailView(
                onClose = { composeView.findNavController().popBackStack() },
                onMedicationSaved = {
                    (hostFragment.navigationCoordinator.value as SeizureToaster).showToaster(context, ToasterType.MED_CREATED)
                    composeView.findNavController().popBackStack()
                },
                onMedicationSaveFailure = { message ->
                    // The context must be a Context for the message to be shown.
                    (hostFragment.navigationCoordinator.value as SeizureToaster).showMessage(context, message)
                },
            )
        }
    }
}
