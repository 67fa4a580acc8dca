/*
 * Builds the Compose UI for a delete-account bottom sheet and the panels that can appear in it.
 * DeleteAccountSheet keeps the last non-null event in remembered state and restarts an effect
 * whenever the event changes. It composes the sheet through u4_2.a only while the event is
 * non-null, filling it from deleteAccountSheetContent. The other composables are standalone
 * panels: a confirmation with cancel and delete buttons, a warning with an inline link, a centred
 * progress indicator and a cancelled notice. Each panel takes its callbacks from the caller and
 * uses the same 16dp side and 32dp top padding.
 */
package com.misano.feature.settings.deleteaccount.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import aws.sdk.kotlin.services.s3.serde.l0_2
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.misano.feature.settings.deleteaccount.ui.DeleteAccountEvent
import com.google.android.gms.internal.mlkit_vision_face.u4_2
import app.button.AlertColors
import theme.LocalTextStyles
import app.symptoms.LocalAppColors

/**
 * Confirmation panel. Both buttons get weight 1f, so after the fixed 8dp spacer they split the
 * rest of the row's width equally.
 */
@Composable
fun DeleteAccountButtons(onCancel: () -> Unit, onDelete: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp) // Spacing 16
    ) {
        Text(
            text = stringResource(id = R.string.delete_account_confirm_title),
            style = LocalTextStyles.current.title1
        )

        Text(
            text = stringResource(id = R.string.delete_account_confirm_message),
            style = LocalTextStyles.current.body2
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp)
        ) {
            m0_2.b(
                stringResource(id = R.string.button_cancel),
                onCancel,
                Modifier.weight(1f)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // Only the delete button gets AlertColors, which sets it apart from the cancel button
            // beside it.
            l0_2.b(
                stringResource(id = R.string.button_delete),
                onDelete,
                Modifier.weight(1f),
                colors = AlertColors
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAccountSheet(
    event: DeleteAccountEvent?,
    execute: (DeleteAccountEvent) -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-open state. Because confirmValueChange
    // returns true, every requested state change is accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { true }
    )
    // This scope belongs to this composition, so coroutines launched through it by the effect are
    // cancelled once DeleteAccountSheet leaves composition.
    val scope = rememberCoroutineScope()

    // Last non-null event, handed to the effect that drives the sheet state.
    val displayedEvent = remember { mutableStateOf(event) }
    // Runs on every recomposition but only overwrites with non-null values. For example, event A
    // followed by null leaves displayedEvent at A, so the effect can still see what was shown.
    if (event != null) displayedEvent.value = event

    // Keyed on event, so each change, including a change to null, cancels the running effect and
    // starts a new one.
    LaunchedEffect(event) {
        deleteAccountSheetEffect(event, scope, sheetState, displayedEvent)
    }

    // A null event removes the sheet from composition entirely. The properties switch off
    // dismissal by back press.
    if (event != null) {
        u4_2.a(sheetState, ModalBottomSheetProperties(shouldDismissOnBackPress = false)) {
            deleteAccountSheetContent(event, execute)
        }
    }
}

/**
 * Warning panel whose message embeds a link, followed by a single details button.
 */
@Composable
fun DeleteAccountWarning(onLearnMore: () -> Unit) {
    val annotatedString = buildAnnotatedString {
        append(stringResource(id = R.string.delete_account_send_request_part_1))
        val linkUrl = stringResource(id = R.string.delete_account_send_request_term)
        // Only the text appended between pushLink and pop carries the link, so part 2 is linked
        // and part 1 stays plain. No interaction listener is given, so a tap is handled by
        // Compose's default URI handling of the URL held in delete_account_send_request_term.
        pushLink(
            LinkAnnotation.Url(
                linkUrl,
                TextLinkStyles(style = SpanStyle(color = LocalAppColors.current.accent))
            )
        )
        append(stringResource(id = R.string.delete_account_send_request_part_2))
        pop()
    }

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp) // Spacing 16
    ) {

        Text(
            text = stringResource(id = R.string.delete_account_send_request_title),
            style = LocalTextStyles.current.title1,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        Text(
            text = annotatedString,
            style = LocalTextStyles.current.body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp)
        ) {
            // A single weighted child, so this button fills the whole row.
            l0_2.b(
                stringResource(id = R.string.button_details),
                onLearnMore,
                Modifier.weight(1f)
            )
        }
    }
}

/**
 * Loading panel. The column fills the width so that aligning the indicator to CenterHorizontally
 * actually centres it.
 */
@Composable
fun DeleteAccountDivider() {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
    }
}

/**
 * Cancelled notice. Its layout mirrors the warning panel, with plain centred text and one
 * full-width details button.
 */
@Composable
fun DeleteAccountDetails(onDetails: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp) // Spacing 16
    ) {
        Text(
            text = stringResource(id = R.string.delete_account_cancelled_title),
            style = LocalTextStyles.current.title1,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = stringResource(id = R.string.delete_account_cancelled_message),
            style = LocalTextStyles.current.body2,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth()
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 16.dp)
        ) {
            l0_2.b(
                stringResource(id = R.string.button_details),
                onDetails,
                Modifier.weight(1f)
            )
        }
    }
}
