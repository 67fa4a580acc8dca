/*
 * Shows the account-deletion screen in Compose and drives a progress/result dialog from the view
 * model's deletion state. The user confirms in an alert, which calls the view model to delete the
 * account; the state flow then shows the dialog on Loading and updates it on Success or Failed.
 * When the user accepts the dialog after success, the view model is told through the dialog's
 * callback. Logout goes directly through the auth proxy rather than the view model.
 */
package com.misano.epsy.ui.profile.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.infrastructure.auth.AuthProxy
import com.misano.epsy.ui.components.EpsyAlertDialogBuilder
import com.misano.library.analytics.AnalyticsController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSettingsDeleteAccountFragment : Fragment() {
    private val viewModel: ProfileSettingsDeleteAccountViewModel by viewModel<ProfileSettingsDeleteAccountViewModel>()
    private val authProxy: AuthProxy by inject<AuthProxy>()
    /**
     * Lazy, so childFragmentManager is read only after the fragment is attached, and one dialog
     * instance serves every state change; the callback is set again even on a restored instance.
     */
    private val successDialog by lazy {
        // After a rotation or restore it is the dialog the system made again, given its callback.
        (childFragmentManager.findFragmentByTag("deleteDialog") as? DeleteAccountDialog ?: DeleteAccountDialog()).also {
            it.successCallback = { viewModel.userConfirmedDeletion() }
            // With this off, back presses and outside taps cannot dismiss the dialog, so it stays
            // up until the flow reports a result.
            it.isCancelable = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ComposeView hosts the screen; logout runs in lifecycleScope, so it is cancelled if the
        // fragment's lifecycle is destroyed.
        return ComposeView(requireContext())
            .apply {
                setContent {
                    EpsyTheme {
                        Surface(color = EpsyTheme.colors.neutralGrey70) {
                            DeleteAccountView(
                                onBack = {
                                    findNavController().navigateUp()
                                },
                                deleteAccount = ::showDeleteDialog,
                                logout = {
                                    lifecycleScope.launch {
                                        authProxy.logout()
                                    }
                                }
                            )
                        }
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsController.instance
            .logEvent("account_delete.viewed")

        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // collection on return; collectLatest cancels handling of an older state when a newer one
        // arrives.
        lifecycleScope.launch {
            viewModel.deleteState
                .flowWithLifecycle(lifecycle)
                .collectLatest { state ->
                    when (state) {
                        DeleteAccountUiState.Failed -> {
                            // Failed and Success act on the same dialog instance that Loading
                            // showed.
                            successDialog.showError()
                        }

                        DeleteAccountUiState.Loading -> {
                            // Re-collection after a restart can deliver Loading again; showing an
                            // already added fragment a second time would throw.
                            if (!successDialog.isAdded) {
                                successDialog.show(childFragmentManager, "deleteDialog")
                            }
                        }

                        // Idle state: nothing is shown.
                        DeleteAccountUiState.Nothing -> Unit
                        DeleteAccountUiState.Success -> {
                            successDialog.showSuccess()
                        }
                    }
                }
        }
    }

    /**
     * Cancel only closes the alert; only the confirm button starts deletion, after closing the
     * alert and logging an event.
     */
    private fun showDeleteDialog() {
        EpsyAlertDialogBuilder(requireContext())
            .setTitle(com.misano.epsy.core.strings.R.string.view_dialog_are_you_sure_title)
            .setMessage(com.misano.epsy.core.strings.R.string.profile_settings_delete_account_alert_message)
            .setNegativeButton(com.misano.epsy.core.strings.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(com.misano.epsy.core.strings.R.string.profile_settings_delete_account_alert_confirm_button) { dialog, _ ->
                dialog.dismiss()
                AnalyticsController.instance
                    .logEvent("account_delete.viewed")
                viewModel.deleteAccount()
            }.show()
    }
}
