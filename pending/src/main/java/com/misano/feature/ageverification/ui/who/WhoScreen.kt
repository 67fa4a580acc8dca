/*
 * Wires the who-step screen of age verification to WhoViewModel. The view model's state is
 * collected and passed to a stateless WhoScreen overload. One-shot events in that state trigger
 * navigation callbacks or toasts. Sheet requests become a local SheetState, which
 * HandleBottomSheet shows. After each event or request is handled, it is reset to null in the view
 * model's state. HandleBottomSheet keeps the last sheet drawn until its hide animation finishes.
 */
package com.misano.feature.ageverification.ui.who

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.feature.ageverification.R
import com.misano.library.toaster.ToasterType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import toaster.ToasterInterface

@Composable
internal fun WhoScreen(
    logForMyself: () -> Unit,
    logForPatient: () -> Unit,
    provideConsent: () -> Unit,
    toasterInterface: ToasterInterface,
    onClosed: () -> Unit
) {
    val viewModel: WhoViewModel = koinViewModel()
    val state by viewModel.mutableState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Lives only in this composable. It is set from a sheet request and cleared by the sheet's
    // button, a dismiss, or disposal.
    var bottomSheet: SheetState? by remember { mutableStateOf(null) }

    // Next is enabled once either option is selected. For example, myselfIsSelected false and
    // otherIsSelected true gives true.
    WhoScreen(
        myselfIsSelected = state.myselfIsSelected,
        otherIsSelected = state.otherIsSelected,
        nextIsAvailable = state.myselfIsSelected || state.otherIsSelected,
        nextIsInFlight = state.nextIsInFlight,
        onMyselfClick = viewModel::myselfClicked,
        onOtherClick = viewModel::otherClicked,
        onNextClick = viewModel::nextClicked,
        onConsentSheetClosed = viewModel::onConsentSheetClosed,
        onExportDataClick = viewModel::exportData,
        onBackClick = onClosed
    )

    HandleBottomSheet(bottomSheet)

    // Keyed on the event, so it re-runs whenever the event value changes, including from null to
    // an event.
    LaunchedEffect(state.viewEvent) {
        with(state) {
            when (viewEvent) {
                LogMyselfEvent -> logForMyself()
                LogPatientEvent -> logForPatient()
                ProvideConsentEvent -> provideConsent()
                ShowExportedToastEvent -> toasterInterface(context, ToasterType.DATA_EXPORTED_FROM_AGE_VERIFICATION_FLOW)
                ExportFailed -> toasterInterface(context, context.getString(R.string.error_generic))
                // With no event nothing is called, but the reset below still runs.
                null -> null
            }
        }

        // Clearing the event lets a later identical event change the key and fire again. It also
        // stops the old event from replaying if this effect restarts.
        viewModel.mutableState.update { it.copy(viewEvent = null) }
    }

    LaunchedEffect(state.requestBottomSheet) {
        with(state) {
            when (requestBottomSheet) {
                null -> null

                InvalidRemediationSheet -> {
                    // The button and the dismiss handler both set the local sheet back to null.
                    // That makes HandleBottomSheet animate the modal out.
                    bottomSheet = SheetState(
                        title = context.getString(R.string.error_generic),
                        paragraph = context.getString(R.string.remediation_mismatch_body),
                        buttons = persistentListOf(
                            PrimaryButton(
                                text = context.getString(R.string.remediation_mismatch_button),
                                onClickHandler = { bottomSheet = null }
                            )
                        ),
                        onDismissHandler = { bottomSheet = null }
                    )
                }
            }
        }

        // Reset for the same reason as the event, so a repeated InvalidRemediationSheet request
        // shows the sheet again.
        viewModel.mutableState.update { it.copy(requestBottomSheet = null) }
    }

    // Drops any open sheet when the screen leaves composition.
    DisposableEffect(Unit) { onDispose { bottomSheet = null } }
}

// Keeps the last sheet rendered while the modal animates out after the request is cleared.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HandleBottomSheet(bottomSheet: SheetState?) {
    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    var rememberedSheet: SheetState? by remember { mutableStateOf(null) }

    // Only non-null sheets are copied. When the input becomes null, the previous sheet keeps
    // rendering during the hide animation.
    if (bottomSheet != null) rememberedSheet = bottomSheet

    rememberedSheet?.let { sheet ->
        ModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = sheet.onDismissHandler
        ) {
            sheet.render()
        }
    }

    // Once the input turns null, this hides the modal first. The remembered sheet is cleared in
    // invokeOnCompletion, which removes ModalBottomSheet from composition only after hide finishes
    // or is cancelled.
    LaunchedEffect(bottomSheet) {
        if (bottomSheet == null) {
            coroutineScope
                .launch { sheetState.hide() }
                .invokeOnCompletion { rememberedSheet = null }
        }
    }
}
