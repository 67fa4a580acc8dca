/*
 * Renders the notification settings screen. The screen-level composable gets its view model from
 * Koin, collects the shared UI state with lifecycle awareness, and hands that state and the view
 * model's onAction to a stateless content composable. The content stacks divider-separated list
 * items, each hosting a switch picked by a NotificationsSettingsListItemKind, and one row is shown
 * only when the state asks for it.
 */
package com.misano.feature.settings.notifications.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.misano.epsy.core.ui.designsystem.cards.ListItem
import com.misano.feature.settings.R
import org.koin.androidx.compose.koinViewModel

@Composable
public fun NotificationsSettingsScreen(viewModel: NotificationSettingsViewModel = koinViewModel()) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so the
    // screen recomposes from sharedUiState only while it is visible.
    val state: NotificationSettingsState by viewModel.sharedUiState.collectAsStateWithLifecycle()
    NotificationsSettingsContent(state = state, onAction = viewModel::onAction)
}

@Composable
public fun NotificationsSettingsContent(state: NotificationSettingsState, onAction: (NotificationSettingsAction) -> kotlin.Unit) {
    // The test tag gives UI tests a stable handle on the whole screen.
    Column(modifier = Modifier.testTag("NOTIFICATIONS_ROOT")) {
        Column(modifier = Modifier.fillMaxSize().padding(top = 16.dp)) {
            HorizontalDivider()
            ListItem(title = stringResource(R.string.epsy_notifications_settings_banners_title), subtitle = stringResource(R.string.epsy_notifications_settings_banners_subtitle)) {
                // Every switch row gets the same whole state and callback; only the kind tells
                // SwitchListItemContent which setting the row shows and toggles.
                SwitchListItemContent(kind = NotificationsSettingsListItemKind.ShowBanners, state = state, onAction = onAction)
            }
            HorizontalDivider()
            ListItem(title = stringResource(R.string.epsy_notifications_settings_sounds_title), subtitle = stringResource(R.string.epsy_notifications_settings_sounds_subtitle)) {
                SwitchListItemContent(kind = NotificationsSettingsListItemKind.ShowSounds, state = state, onAction = onAction)
            }
            HorizontalDivider()
            ListItem(title = stringResource(R.string.epsy_notifications_settings_badges_title), subtitle = stringResource(R.string.epsy_notifications_settings_badges_subtitle)) {
                SwitchListItemContent(kind = NotificationsSettingsListItemKind.ShowBadges, state = state, onAction = onAction)
            }
            HorizontalDivider()
            // When showResetReminders is false, both this row and its trailing divider are left
            // out, so the list still ends on the divider after badges.
            if (state.showResetReminders) {
                ListItem(title = stringResource(R.string.epsy_notification_settings_reset_reminders_title), subtitle = stringResource(R.string.epsy_notification_settings_reset_reminders_subtitle)) {
                    SwitchListItemContent(kind = NotificationsSettingsListItemKind.ResetReminders, state = state, onAction = onAction)
                }
                HorizontalDivider()
            }
        }
    }
}
