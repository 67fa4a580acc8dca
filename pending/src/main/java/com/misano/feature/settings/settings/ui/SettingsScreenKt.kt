/*
 * Turns settings view-model output into one-off side effects on the screen. handleBottomSheet
 * hides the modal sheet once the display model no longer carries one. handleViewEvent maps each
 * SettingsViewEvent to a navigation callback, an activity launch, a help center screen or a toast.
 * After any event, including none, it asks the view model to clear a still-pending event so the
 * same event is not acted on again after recomposition.
 */
package com.misano.feature.settings.settings.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.misano.feature.settings.R
import com.misano.library.toaster.ToasterType
import intents.IntentBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toasts.SeizureToaster
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity

// Hides the sheet once there is nothing left to show, then forgets the remembered sheet.
private fun handleBottomSheet(bottomSheet: SettingsDisplayModel.BottomSheet?, coroutineScope: CoroutineScope, sheetState: SheetState, rememberedSheet: MutableState<SettingsDisplayModel.BottomSheet?>) {
    // A non-null sheet is left alone here, so showing a sheet is handled elsewhere.
    if (bottomSheet == null) {
        // The remembered sheet is cleared only when the hide job completes, whether it finished or
        // was cancelled, so readers of it still have the last sheet while the hide runs.
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { rememberedSheet.value = null }
    }
}

private fun handleViewEvent(viewEvent: SettingsViewEvent?, context: Context, toDataExport: () -> kotlin.Unit, toDayNightTime: () -> kotlin.Unit, toDeleteAccount: () -> kotlin.Unit, toNotifications: () -> kotlin.Unit, toHealthConnectSettings: () -> kotlin.Unit, toHealthConnectSetup: () -> kotlin.Unit, toaster: SeizureToaster, onLogoutComplete: () -> kotlin.Unit, viewModel: SettingsViewModel, state: State<SettingsDisplayModel>) {
    when (viewEvent) {
        ExportData -> toDataExport()
        DayNightTime -> toDayNightTime()
        SeizuresAdapter -> toDeleteAccount()
        MergeFunctionAdapter -> toNotifications()
        ProfileSeizureViewModel -> {
            // Title and body are resolved from the context's resources when the event is handled,
            // so they follow the current configuration.
            val builder = IntentBuilder(context)
            builder.setTitle(context.getString(R.string.epsy_settings_delete_account_dialog_password_title))
            builder.setBody(context.getString(R.string.epsy_settings_delete_account_dialog_password_body))
            context.startActivity(builder.build())
        }
        ContactSupportEvent -> {
            val builder = IntentBuilder(context)
            builder.setTitle(context.getString(R.string.epsy_settings_delete_account_dialog_password_title))
            // Uses the same title string as the branch above, with the confirmation body instead.
            builder.setBody(context.getString(R.string.epsy_settings_delete_account_confirmation_body))
            context.startActivity(builder.build())
        }
        HelpCenterEvent -> {
            // Both configurations are passed to show below, so article and request screens opened
            // from the help center inherit these settings.
            val articleConfiguration = ViewArticleActivity.builder().withContactUsButtonVisible(false).config()
            val requestConfiguration = RequestActivity.builder()
                .withTags("android", "migrated")
                .withRequestSubject("Customer Support: Android")
                .config()
            // The help center hides its conversations menu and contact-us button and lists only
            // the articles of the given category id.
            HelpCenterActivity.builder()
                .withShowConversationsMenuButton(false)
                .withContactUsButtonVisible(false)
                .withArticlesForCategoryIds(1500000120522L)
                .show(context, articleConfiguration, requestConfiguration)
        }
        HealthConnectSettingsEvent -> toHealthConnectSettings()
        InsightsScreenContentKt -> toHealthConnectSetup()
        // These links open in whatever activity handles ACTION_VIEW for the URI; startActivity
        // throws ActivityNotFoundException if no such activity exists.
        PrivacyNevadaEvent -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/privacy/nevada-and-washington-consumer-health-data-privacy-statement")))
        PrivacyAppEvent -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.company.example/privacy/app-privacy-notice")))
        is ShowTerms -> {
            // isMinor selects the parents' terms page; otherwise the general terms page opens.
            val termsUrl = if (viewEvent.isMinor) {
                "https://content.legal.example/legals/terms-of-use-for-parents"
            } else {
                "https://content.legal.example/legals/terms-of-use/"
            }
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
        }
        is InsightsReportsLoaded -> toaster.show(context, ToasterType.TESTER_OPT_IN)
        LogoutCompleteEvent -> onLogoutComplete()
        else -> {}
    }
    // Consume the pending event once it has been handled.
    if (state.value.viewEvent != null) viewModel.onAction(AsNeededState)
}
