/*
 * Renders the control for one settings row, chosen by index. Indexes 0, 1 and 2 give switches for
 * sound, recommendations and insights. Any other index, including a negative one, gives the reset
 * control. Each switch ignores the boolean passed to onCheckedChange and sends a toggle action, so
 * execute flips the state itself, and checked only changes once uiState does.
 */
package com.misano.feature.settings.notifications.ui

import androidx.compose.material3.Switch
import androidx.compose.material3.u
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import aws.sdk.kotlin.services.s3.serde.a
import app.symptoms.LocalAppColors

class SwitchListItemContent(
    private val uiState: NotificationSettingsState,
    private val onAction: (ViewAction) -> Unit,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
                Switch(
                    checked = uiState.soundEnabled,
                    onCheckedChange = { onAction(ViewAction.CreateAccountDefaults) },
                    colors = LocalAppColors.current.themeColors.u()
                )
            }
            1 -> {
                Switch(
                    checked = uiState.recommendationsEnabled,
                    onCheckedChange = { onAction(ViewAction.CreateAccountFailure) },
                    colors = LocalAppColors.current.themeColors.u()
                )
            }
            2 -> {
                Switch(
                    checked = uiState.insightsEnabled,
                    onCheckedChange = { onAction(ViewAction.AuraState) },
                    colors = LocalAppColors.current.themeColors.u()
                )
            }
            else -> {
                // Receives the reset label, the AnswerOption action and resetEnabled, so the
                // control stays disabled after a reset until resetEnabled is set again.
                a(
                    text = stringResource(R.string.reset),
                    onClick = { onAction(ViewAction.AnswerOption) },
                    enabled = uiState.resetEnabled
                )
            }
        }
    }
}
