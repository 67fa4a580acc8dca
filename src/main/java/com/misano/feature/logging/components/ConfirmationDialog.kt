package com.misano.feature.logging.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.misano.epsy.core.ui.theme.EpsyTheme

/**
 * Asks the user to confirm an action. The dismiss button and a tap outside call onDismiss; the
 * confirm button calls onConfirm only, and the dialog stays shown until the caller stops composing it.
 */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = confirmText, color = EpsyTheme.colors.primaryEpsyPurple, style = EpsyTheme.typography.s2)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = dismissText, color = EpsyTheme.colors.primaryEpsyPurple, style = EpsyTheme.typography.s2)
            }
        },
        title = { Text(text = title, color = EpsyTheme.colors.neutralGrey10, style = EpsyTheme.typography.t3) },
        text = { Text(text = message, color = EpsyTheme.colors.neutralGrey20, style = EpsyTheme.typography.b2) },
        containerColor = EpsyTheme.semanticColors.cardContainer,
    )
}

/** The same dialog with the platform's OK and Cancel on its buttons. */
@Composable
fun ConfirmationDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) = ConfirmationDialog(
    title = title,
    message = message,
    confirmText = stringResource(android.R.string.ok),
    dismissText = stringResource(android.R.string.cancel),
    onDismiss = onDismiss,
    onConfirm = onConfirm,
)
