/*
 * Builds the profile settings screen: it inflates the layout, sets each row's starting state from
 * preferences, remote config and caregiver status, and binds tap and switch handlers that
 * navigate, open dialogs or write preferences. initDisplays does all the wiring in one pass when
 * the view is created. The Health Connect row's label and tap target are chosen by collecting the
 * setup view model's permission state while the view is started. The tester and bright-colours
 * switches are given their saved state before their listeners are attached, so restoring state is
 * not treated as a user change.
 */
package com.misano.epsy.ui.profile.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.misano.core.navigation.NavigationAssistant
import com.misano.core.preferences.ApplicationPreferences
import com.misano.core.preferences.UiPreferences
import com.misano.epsy.core.strings.R
import com.misano.epsy.databinding.ProfileSettingsFragmentBinding
import com.misano.epsy.infrastructure.auth.AuthProxy
import com.misano.epsy.ui.components.HelplineInformationSheet
import com.misano.epsy.ui.factory.Toaster
import com.misano.epsy.ui.fragment.main.profile.ProfileNavigator
import com.misano.epsy.ui.fragment.main.profile.about.ProfileDetailsFragment
import com.misano.epsy.ui.listener.ResetAppClickListener
import com.misano.epsy.ui.utils.SettingsOutlineProvider
import com.misano.feature.caregivers.CaregiversViewModel
import com.misano.feature.settings.healthconnect.HealthConnectSetupViewModel
import com.misano.library.datasource.healthdata.NoneRequested
import com.misano.library.datasource.healthdata.PermissionsRequested
import com.misano.library.datasource.healthdata.SdkAvailable
import com.misano.library.datasource.healthdata.SdkUnavailable
import com.misano.library.datasource.healthdata.SdkUpdateRequired
import com.misano.library.analytics.AnalyticsController
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileSettingsFragment : ProfileDetailsFragment() {

    private val profileNavigator: ProfileNavigator by inject()
    private val authProxy: AuthProxy by inject()
    private val applicationPref: ApplicationPreferences by inject()
    private val uiPref: UiPreferences by inject()
    private val healthSetupViewModel: HealthConnectSetupViewModel by viewModel()
    private val caregiversViewModel: CaregiversViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Logged every time the view is created, so returning to this screen from a pushed
        // destination logs it again.
        AnalyticsController.instance.logEvent("settings.viewed")
        val binding = ProfileSettingsFragmentBinding.inflate(layoutInflater, container, false)
        // The outline provider plus clipToOutline clips the root and its children to the
        // provider's outline shape.
        binding.profileRoot.outlineProvider = SettingsOutlineProvider()
        binding.profileRoot.clipToOutline = true
        initTopLayer(binding.profileRoot)
        initDisplays(binding)
        return binding.root
    }

    private fun initDisplays(binding: ProfileSettingsFragmentBinding) {
        if (applicationPref.helpUsOptIn) {
            binding.settingsTesterSwitch.isChecked = true
        }

        // Takes only the first emitted value, so later changes to the preference are not reflected
        // by this block. The icon is set for both true and false so it always matches the stored
        // value.
        lifecycleScope.launch {
            val isBrightColorsEnabled = uiPref.useBrightColors.first()
            if (isBrightColorsEnabled) {
                binding.brightColorsSwitch.isChecked = true
            }
            setBrightColorSwitchIcon(binding, isBrightColorsEnabled)
        }

        binding.buildIcon.visibility = View.GONE

        // Caregivers never see the Health Connect row. The setup functions below change only its
        // text and click handler, never its visibility, so it stays hidden for them.
        if (caregiversViewModel.buildCaregiverStatus().isCaregiver) {
            binding.healthConnect.visibility = View.GONE
        }

        val versionNo = "2.52.0"
        val buildNo = 342
        // The label is built as the localised prefix, then the version name, then the build number
        // in parentheses.
        binding.settingsVersion.text = "${getString(R.string.version_prefix)} $versionNo ($buildNo)"

        binding.settingsFeatureRequest.setOnClickListener {
            profileNavigator.contactFeatureRequest(requireActivity())
        }
        binding.settingsContactSupport.setOnClickListener {
            profileNavigator.showContactSupportDialog(requireActivity())
        }
        binding.settingsTerms.setOnClickListener {
            profileNavigator.goToTermsPage(requireActivity())
        }
        binding.settingsPrivacy.setOnClickListener {
            profileNavigator.goToPrivacyPage(requireActivity())
        }
        binding.settingsVersion.setOnClickListener(ResetAppClickListener(requireActivity()))
        binding.notifications.setOnClickListener {
            NavigationAssistant.navigate(
                this,
                ProfileSettingsFragmentDirections.actionShowNotificationSettings()
            )
        }
        binding.settingsTesterSwitch.setOnCheckedChangeListener { _, isChecked ->

            onTesterSwitchChanged(isChecked)
        }
        // One handler both persists the choice and swaps the icon, so the icon follows user taps
        // without waiting for the stored value.
        binding.brightColorsSwitch.setOnCheckedChangeListener { _, isChecked ->
            onBrightColorsSwitchChanged(isChecked)
            setBrightColorSwitchIcon(binding, isChecked)
        }
        binding.logout.setOnClickListener {
            logout(binding)
        }
        binding.settingsFaq.setOnClickListener { profileNavigator.goToFAQ(requireContext()) }
        binding.settingsDeleteAccount.setOnClickListener {
            NavigationAssistant.navigate(
                this,
                ProfileSettingsFragmentDirections.actionOpenDeleteAccount()
            )
        }
        binding.helplines.setOnClickListener {
            AnalyticsController.instance.logEvent("safeguarding.viewed")
            val dialog = HelplineInformationSheet()
            dialog.show(parentFragmentManager, "epilepsy-helplines")
        }

        // When the flag is off, the permission flow is never collected and the row is hidden
        // outright.
        if (RemoteConfigController.lazyHolder.value
                .getBoolean(RemoteConfigValueBoolean.HEALTH_CONNECT_ENABLED)
        ) {
            // flowWithLifecycle with the view's lifecycle stops collection when the view stops and
            // restarts it on start. Each emission rebinds the row, and no branch makes a hidden
            // row visible again. For example, PermissionsRequested makes the row show the manage
            // text and open the system permission screen when tapped.
            viewLifecycleOwner.lifecycleScope.launch {
                healthSetupViewModel.permissionsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { uiState ->
                    when (uiState) {
                        SdkUnavailable,
                        NoneRequested,
                        SdkUpdateRequired -> setupSyncHealthConnect(binding)

                        SdkAvailable -> binding.healthConnect.visibility = View.GONE
                        PermissionsRequested -> setupManageHealthConnect(binding)
                        else -> {}
                    }
                }
            }
        } else {
            binding.healthConnect.visibility = View.GONE
        }

        if (!RemoteConfigController.lazyHolder.value
                .getBoolean(RemoteConfigValueBoolean.ENABLE_DATA_EXPORT)
        ) {
            binding.exportData.visibility = View.GONE
        }

        // The click handler is attached even when the row is hidden by the remote flag. It only
        // takes effect if the row is shown.
        binding.exportData.setOnClickListener {
            NavigationAssistant.navigate(
                this,
                ProfileSettingsFragmentDirections.actionOpenDataExport()
            )
        }
    }

    /**
     * The toast is shown only when opting in. The preference write and the tester identification
     * in analytics and remote config happen for both on and off.
     */
    private fun onTesterSwitchChanged(isChecked: Boolean) {
        if (isChecked) Toaster.getInstance().popToast(requireContext(), ToasterType.TESTER_OPT_IN)

        applicationPref.helpUsOptIn = isChecked
        AnalyticsController.instance.identifyTester(isChecked)
        RemoteConfigController.lazyHolder.value.identifyTester(isChecked)
    }

    private fun onBrightColorsSwitchChanged(isChecked: Boolean) {
        // setUseBrightColors is a suspend call, so it is launched in the fragment's scope rather
        // than called from the listener directly.
        lifecycleScope.launch { uiPref.setUseBrightColors(isChecked) }
    }

    private fun setBrightColorSwitchIcon(
        binding: ProfileSettingsFragmentBinding,
        isChecked: Boolean
    ) {
        // Selects the enabled or disabled drawable from the core UI resources, based on the switch
        // state passed in.
        val icon =
            if (isChecked) com.misano.epsy.core.ui.R.drawable.colors_switch_enabled
            else com.misano.epsy.core.ui.R.drawable.colors_switch_disabled
        binding.brightColorsIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                requireContext().resources,
                icon,
                context?.theme
            )
        )
    }

    private fun logout(binding: ProfileSettingsFragmentBinding) {
        AnalyticsController.instance.logEvent("Profile_Logout")
        // Disabling the button before awaiting logout stops repeated taps from starting a second
        // logout. Only success finishes the activity; on failure the button is enabled again.
        lifecycleScope.launch {
            binding.logout.isEnabled = false
            authProxy.logout()
                .onSuccess { activity?.finish() }
                .onFailure { binding.logout.isEnabled = true }
        }
    }

    /**
     * Used for the unavailable, none-requested and update-required states. All three lead the user
     * into the in-app setup flow rather than to system settings.
     */
    internal fun setupSyncHealthConnect(binding: ProfileSettingsFragmentBinding) {
        binding.fitText.setText(R.string.health_connect_profile_sync)
        binding.healthConnect.setOnClickListener {
            NavigationAssistant.navigate(
                this,
                ProfileSettingsFragmentDirections.actionSetupHealthConnect()
            )
        }
    }

    /**
     * Used once permissions have been requested, so the tap goes straight to system permission
     * management.
     */
    internal fun setupManageHealthConnect(binding: ProfileSettingsFragmentBinding) {
        binding.fitText.setText(R.string.health_connect_profile_manage)
        binding.healthConnect.setOnClickListener {
            startActivity(
                if (Build.VERSION.SDK_INT >= 34) {
                    Intent("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS").putExtra(
                        Intent.EXTRA_PACKAGE_NAME,
                        "com.misano.epsy"
                    )
                } else {
                    Intent("androidx.health.ACTION_HEALTH_CONNECT_SETTINGS")
                },
            )
        }
    }
}
