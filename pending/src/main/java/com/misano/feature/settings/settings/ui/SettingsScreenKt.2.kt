/*
 * Builds the settings screen in Jetpack Compose from a SettingsUiState and sends each user tap
 * back as a SettingsAction. SettingsScreen collects the view model's state with lifecycle
 * awareness, hands it to settingsContent, and passes viewModel::onAction down as the one callback
 * that every section composable invokes. One-off view events in the state are handled in a
 * LaunchedEffect that delegates to settingsScreenEffect. The bottomSheet field drives
 * HandleBottomSheet, which renders the Info or FaqSupport sheet. The section composables hold no
 * state of their own; they read only their parameters and the theme composition locals.
 */
package com.misano.feature.settings.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Logout
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aws.sdk.kotlin.services.s3.serde.m0_2
import com.misano.epsy.core.ui.components.SettingsBar
import com.misano.epsy.core.ui.components.SettingsBarWithEndIcon
import com.misano.epsy.core.ui.components.SettingsBarWithIcons
import com.misano.epsy.core.ui.components.SettingsBarWithStartIcon
import sheet.InfoBottomSheet
import support.FaqSupportSheet
import navigation.NavigationCoordinator
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.symptoms.LocalAppColors
import theme.LocalSectionColors
import theme.LocalTextStyles

/**
 * Lays out the support and data rows under one title. The export row and the divider after it are
 * both inside the showDataExport check. When the flag is false, the feedback row follows the title
 * divider directly, with no empty gap and no doubled divider.
 */
@Composable
fun supportAndDataSection(
    showDataExport: Boolean,
    isOptInEnabled: Boolean,
    onAction: (SettingsAction) -> Unit
) {
    Column(modifier = Modifier) {
        sectionTitle(stringResource(R.string.settings_support_data_title))
        HorizontalDivider()

        // The row and its trailing divider must stay inside this block together. If the divider
        // were moved out, a false flag would leave two dividers stacked.
        if (showDataExport) {
            SettingsBarWithIcons(
                title = stringResource(R.string.settings_data_export_title),
                leadingIcon = painterResource(R.drawable.ic_export),
                trailingIcon = painterResource(R.drawable.ic_chevron_right),
                modifier = Modifier.testTag("SETTINGS_DATA_EXPORT_BUTTON"),
                onClick = { onAction(SettingsAction.ExportDataClicked) })
            HorizontalDivider()
        }
        SettingsBarWithIcons(
            title = stringResource(R.string.send_feedback),
            leadingIcon = rememberVectorPainter(Icons.Outlined.Email),
            trailingIcon = painterResource(R.drawable.ic_arrow_up_right),
            onClick = { onAction(SettingsAction.SendFeedbackClicked) })

        HorizontalDivider()

        SettingsBarWithIcons(
            title = stringResource(R.string.settings_documentation),
            leadingIcon = painterResource(R.drawable.ic_documentation),
            trailingIcon = painterResource(R.drawable.ic_arrow_up_right),
            onClick = { onAction(SettingsAction.DocumentationClicked) })

        HorizontalDivider()

        SettingsBarWithIcons(
            title = stringResource(R.string.settings_faq),
            leadingIcon = painterResource(R.drawable.ic_tutorance),
            trailingIcon = painterResource(R.drawable.ic_arrow_up_right),
            modifier = Modifier.testTag("SETTINGS_FAQ_BUTTON"),
            onClick = { onAction(SettingsAction.FaqClicked) })

        // The data-sharing banner sits between two dividers, so it is set apart from the
        // external-link rows above it and from the account section that follows.
        HorizontalDivider()
        infoBanner(isOptInEnabled, onAction)
        HorizontalDivider()
    }
}

/**
 * Holds a single row that emits HowItWorksClicked. The title and the divider around the row follow
 * the same pattern as the other sections.
 */
@Composable
fun helpSection(
    onAction: (SettingsAction) -> Unit
) {
    Column(modifier = Modifier) {
        sectionTitle(stringResource(R.string.settings_help_title))
        HorizontalDivider()
        SettingsBarWithIcons(
            title = stringResource(R.string.settings_how_epsy_works_title),
            leadingIcon = painterResource(R.drawable.ic_phone),
            trailingIcon = painterResource(R.drawable.ic_arrow_up_right),
            onClick = { onAction(SettingsAction.HowItWorksClicked) })
        HorizontalDivider()
    }
}

/**
 * Shows the modal sheet named by bottomSheet. A null value does not blank the content at once: the
 * remembered sheet still holds the previous value. handleBottomSheetEffect, keyed on bottomSheet,
 * receives the scope, the sheet state and the holder, and it runs again each time bottomSheet
 * changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HandleBottomSheet(
    bottomSheet: SettingsBottomSheet?, onAction: (SettingsAction) -> Unit
) {
    // skipPartiallyExpanded = true means the sheet has no half-open state. It is either fully
    // expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // Keeps the last shown sheet so its content stays visible while it is being hidden
    val sheet: MutableState<SettingsBottomSheet?> = remember { mutableStateOf(bottomSheet) }
    // Non-null values overwrite the holder during composition. Null is never written here, so
    // after Info becomes null the holder still reads Info and InfoBottomSheet keeps composing.
    if (bottomSheet != null) {
        sheet.value = bottomSheet
    }
    LaunchedEffect(bottomSheet) {
        handleBottomSheetEffect(bottomSheet, scope, sheetState, sheet)
    }
    val currentSheet = sheet.value

    // The else branch covers the null holder, which happens when no sheet has been shown yet, and
    // any other SettingsBottomSheet value. In those cases nothing is drawn.
    when (currentSheet) {
        SettingsBottomSheet.Info -> {
            InfoBottomSheet(
                sheetState = sheetState, dismissSheet = { onAction(SettingsAction.DismissSheetClicked) })
        }

        SettingsBottomSheet.FaqSupport -> {
            // The sheet has three separate outcomes, each forwarded as its own action: dismiss,
            // continue and cancel. The view model can then tell a plain dismissal apart from an
            // explicit choice.
            FaqSupportSheet(
                sheetState = sheetState,
                onDismissSheet = { onAction(SettingsAction.DismissBottomSheetClicked) },
                onDismissContinue = { onAction(SettingsAction.FaqSheetContinueClicked) },
                onDismissCancel = { onAction(SettingsAction.FaqSheetCancelClicked) })
        }

        else -> {}
    }
}

/**
 * Composed inside preferencesSection rather than settingsContent, so the logout row appears at the
 * end of the preferences group.
 */
@Composable
fun logoutSection(
    onAction: (SettingsAction) -> Unit
) {
    SettingsBar(
        title = stringResource(R.string.settings_log_out_title),
        leadingIcon = { Icon(Icons.Default.Logout, contentDescription = null) },
        trailingIcon = { Icon(Icons.Default.KeyboardArrowRight, contentDescription = null) },
        onClick = {
            onAction(SettingsAction.LogoutClicked)
        })
}

/**
 * Each of the four account rows is followed by a divider. The delete row uses the chevron icon,
 * while the other three use the up-right arrow. It is also the only row here with a test tag.
 */
@Composable
fun accountActionsSection(
    onAction: (SettingsAction) -> Unit
) {
    Column(modifier = Modifier) {
        sectionTitle(stringResource(R.string.settings_manage_account_title))
        HorizontalDivider()
        SettingsBarWithEndIcon(
            title = stringResource(R.string.settings_manage_subscription),
            icon = painterResource(id = R.drawable.ic_arrow_up_right),

            onClick = { onAction(SettingsAction.ManageSubscriptionClicked) }
        )
        HorizontalDivider()
        SettingsBarWithEndIcon(
            title = stringResource(R.string.settings_change_password),
            icon = painterResource(id = R.drawable.ic_arrow_up_right),

            onClick = { onAction(SettingsAction.ChangePasswordClicked) }
        )
        HorizontalDivider()
        SettingsBarWithEndIcon(
            title = stringResource(R.string.settings_update_email),
            icon = painterResource(id = R.drawable.ic_arrow_up_right),

            onClick = { onAction(SettingsAction.UpdateEmailClicked) }
        )
        HorizontalDivider()
        SettingsBarWithEndIcon(
            title = stringResource(R.string.settings_delete_account_title),
            icon = painterResource(id = R.drawable.ic_chevron_right),
            modifier = Modifier.testTag("SETTINGS_DELETE_ACCOUNT_BUTTON"),
            onClick = { onAction(SettingsAction.DeleteAccountClicked) }
        )
        HorizontalDivider()
    }

}

/**
 * Combines a toggle row with an explanatory paragraph on the section background colour. The
 * switch's checked value comes from isOptInEnabled, and tapping it sends
 * ToggleAppSpecificDataSettings. The banner does not flip any local state itself.
 */
@Composable
fun infoBanner(
    isOptInEnabled: Boolean, onAction: (SettingsAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalSectionColors.current.background(), RectangleShape)
    ) {

        // The trailing lambda is passed by name and the last two arguments are passed as
        // positional nulls. Their order must match the parameter order of
        // SettingsBarWithStartIcon.
        SettingsBarWithStartIcon(
            title = stringResource(R.string.data_sharing_title),
            icon = painterResource(R.drawable.ic_databaseinfo),
            trailing = {
                SwitchToggle(false, { onAction(SettingsAction.ToggleAppSpecificDataSettings) }, isOptInEnabled)
            }, null, null)
        // The 48dp horizontal padding indents the subtitle on both sides. The 16dp bottom padding
        // gives space before the divider drawn by the caller.
        Text(
            text = stringResource(R.string.data_sharing_subtitle),
            modifier = Modifier
                .padding(horizontal = 48.dp)
                .padding(bottom = 16.dp),
            color = LocalAppColors.current.textColor(),
            style = LocalTextStyles.current.body1
        )
    }
}

/**
 * Groups the reminder, day/night and bright-colour rows, then the logout row. Only
 * isBrightColorsEnabled is read from state; every tap becomes a SettingsAction.
 */
@Composable
fun preferencesSection(
    isBrightColorsEnabled: Boolean, onAction: (SettingsAction) -> Unit
) {
    Column {
        sectionTitle(stringResource(R.string.settings_preferences_title))
        HorizontalDivider()

        SettingsBarWithIcons(
            title = stringResource(R.string.daily_checkin_reminders),
            leadingIcon = painterResource(R.drawable.ic_bell),
            trailingIcon = painterResource(R.drawable.ic_chevron_right),
            modifier = Modifier.testTag("SETTINGS_NOTIFICATIONS_BUTTON"),
            onClick = { onAction(SettingsAction.NotificationsClicked) })
        HorizontalDivider()

        SettingsBarWithIcons(
            title = stringResource(R.string.night_to_day_settings),
            leadingIcon = painterResource(R.drawable.ic_nightsrise),
            trailingIcon = painterResource(R.drawable.ic_chevron_right),
            modifier = Modifier.testTag("SETTINGS_DAY_NIGHT_TIME_BUTTON"),
            onClick = { onAction(SettingsAction.DayNightClicked) })
        HorizontalDivider()

        // The icon follows the flag: true gives ic_sun and false gives ic_moon. Toggling therefore
        // swaps the icon on the next recomposition, once the state comes back updated.
        SettingsBarWithStartIcon(
            title = stringResource(R.string.bright_colours),
            icon = painterResource(id = if (isBrightColorsEnabled) R.drawable.ic_sun else R.drawable.ic_moon),
            trailing = {
                SwitchToggle(false, { onAction(SettingsAction.BrightColorsToggled) }, isBrightColorsEnabled)
            }, null, null)
        HorizontalDivider()

        logoutSection(onAction = onAction)

        HorizontalDivider()
    }
}

/**
 * Renders the sections in a fixed order inside one vertically scrolling column, followed by the
 * sign-out control, the version text and an optional logo. The sheet handler is composed after the
 * column and outside it, so it does not scroll with the content.
 */
@Composable
fun settingsContent(uiState: SettingsUiState, onAction: (SettingsAction) -> Unit) {
    // The scroll position is remembered, so it survives recomposition but does not survive leaving
    // the composition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .background(LocalAppColors.current.backgroundColor(), RectangleShape)
            .testTag("SETTINGS_ROOT")
    ) {

        preferencesSection(uiState.isBrightColorsEnabled, onAction = { onAction(it) })

        helpSection(onAction = { onAction(it) })
        supportAndDataSection(
            showDataExport = uiState.showDataExport,
            isOptInEnabled = uiState.isOptInEnabled,
            onAction = { onAction(it) }
        )
        accountActionsSection(onAction = { onAction(it) })

        // The enabled value is the negation of uiState.isLoggingOut. When isLoggingOut is true,
        // enabled is false; when it is false, enabled is true.
        m0_2.b(
            text = stringResource(R.string.settings_sign_out_title),
            onClick = {
                onAction(SettingsAction.SignOutClicked)
            },
            enabled = !uiState.isLoggingOut,
            modifier = Modifier
                .padding(top = 48.dp)
                .align(Alignment.CenterHorizontally),
        )

        Text(
            text = uiState.versionText,
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            color = LocalAppColors.current.textColor()
        )
        // The logo is composed only when showBuildIcon is true. Otherwise the version text is the
        // last item in the column.
        if (uiState.showBuildIcon) {
            Icon(
                painter = painterResource(id = R.drawable.ic_logo_color),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .align(Alignment.CenterHorizontally),
                tint = LocalAppColors.current.textColor()
            )
        }
    }

    // Receives the raw onAction rather than a wrapping lambda, unlike the sections above. Both
    // forms forward the same actions.
    HandleBottomSheet(
        bottomSheet = uiState.bottomSheet,
        onAction = onAction
    )
}


/**
 * Resolves the view model and the navigation coordinator through Koin by default. Tests or callers
 * can pass their own instances instead.
 */
@Composable
fun SettingsScreen(
    toDataExport: () -> Unit,
    toDayNightTime: () -> Unit,
    toDeleteAccount: () -> Unit,
    toHealthConnectSettings: () -> Unit,
    toHealthConnectSetup: () -> Unit,
    toNotifications: () -> Unit,
    onLogoutComplete: () -> Unit,
    viewModel: SettingsViewModel = koinViewModel(),
    navigation: NavigationCoordinator = koinInject()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on viewEvent, so the effect restarts only when that value changes. An event equal to
    // the previous one does not trigger it again. The uiState passed in is the snapshot taken when
    // the effect launched.
    LaunchedEffect(uiState.viewEvent) {
       // The arguments are positional, so their order must match settingsScreenEffect's parameter
       // list. That order differs from SettingsScreen's own parameters: context sits before the
       // two Health Connect callbacks.
       settingsScreenEffect(
           uiState.viewEvent,
           toDataExport,
           toDayNightTime,
           toDeleteAccount,
           toNotifications,
           context,
           toHealthConnectSettings,
           toHealthConnectSetup,
           navigation,
           onLogoutComplete,
           viewModel,
           uiState
       )
    }

    settingsContent(
        uiState = uiState,
        onAction = viewModel::onAction
    )
}

/**
 * Draws a full-width section header with 16dp padding on the start, end and top and 8dp at the
 * bottom. Every section places a divider directly below it.
 */
@Composable
fun sectionTitle(label: String) {
    Text(
        text = label,
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp,
                bottom = 8.dp
            ),

        color = LocalAppColors.current.textColor(),
        style = LocalTextStyles.current.subtitle2
    )
}
