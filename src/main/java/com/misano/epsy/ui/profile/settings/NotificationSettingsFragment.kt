/*
 * Shows the notification settings screen. A switch saves whether medication reminders use the
 * alternate sound and plays a preview of the chosen sound. A button, shown only when remote config
 * enables it, rebuilds reminder alarms for the current timezone. The binding exists only from
 * onCreateView to onDestroyView, and onViewCreated reads the saved setting synchronously before it
 * attaches the switch listener.
 */
package com.misano.epsy.ui.profile.settings

import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.misano.epsy.core.ui.R
import com.misano.epsy.databinding.ProfileNotificationsFragmentBinding
import com.misano.epsy.ui.factory.Toaster
import com.misano.epsy.ui.fragment.main.profile.about.ProfileDetailsFragment
import com.misano.epsy.ui.viewmodel.restricted.EditMedicationViewModel
import com.misano.library.analytics.AnalyticsController
import com.misano.library.datasource.settings.SettingsPreferences
import com.misano.library.medreminders.MedRemindersListener
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueBoolean
import com.misano.library.toaster.ToasterType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class NotificationSettingsFragment : ProfileDetailsFragment() {
    private var _binding: ProfileNotificationsFragmentBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, where _binding is null.
     */
    private val binding get() = _binding!!

    private val settings by inject<SettingsPreferences>()
    private val medReminderController by inject<MedRemindersListener>()
    private val editMedicationViewModel by inject<EditMedicationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ProfileNotificationsFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTopLayer(binding.notificationsRoot)

        // Blocks the main thread until the preference flow emits its first value, so the switch
        // starts in the saved state.
        val alternateSound = runBlocking { settings.alternateMedReminderSound.first() }

        binding.soundSwitch.isChecked = alternateSound

        // Attached after isChecked is set, so restoring the saved value neither writes the
        // preference again nor plays a preview.
        binding.soundSwitch.setOnCheckedChangeListener { _, isChecked ->
            onSoundChanged(isChecked)
        }

        val remoteBoolean = RemoteConfigController.lazyHolder.value
            .getBoolean(RemoteConfigValueBoolean.ENABLE_TIMEZONE_CHANGE_DETECTION)
        // The value is read once per view creation, and the two branches here and below set the
        // visibility both ways.
        if (remoteBoolean) {
            binding.medReset.visibility = View.VISIBLE
            // Disabling the button and greying its text stop a second tap on this view from
            // repeating the reset.
            binding.medResetButton.setOnClickListener { v ->
                v.isEnabled = false

                val textView = v as Button
                textView.setTextColor(requireContext().getColor(R.color.disabled))

                AnalyticsController.instance.logEvent("med_reminders_manual_reset")

                // Existing alarms are cancelled first, then medication times are moved to the
                // current timezone, and only then are alarms rebuilt, so the refresh runs on the
                // reset data.
                medReminderController.cancelAllAlarms()
                editMedicationViewModel.resetToCurrentTimezone(textView.context)
                medReminderController.refreshReminderAlarms(false)

                Toaster.getInstance().popToast(textView.context, ToasterType.CONFIRM)
            }
        }
        if (!remoteBoolean) binding.medReset.visibility = View.GONE
    }

    private fun onSoundChanged(useAlternate: Boolean) {
        // Saved before the preview plays, where onViewCreated and the reminders' channel read it.
        runBlocking { settings.updateAlternateMedReminderSoundKey(useAlternate) }

        // With the switch on, the bundled sound plays once, and the player releases itself when
        // playback completes.
        if (useAlternate) {
            MediaPlayer
                .create(context, com.misano.epsy.R.raw.pill_sound)
                .apply { setOnCompletionListener { it.release() } }
                .start()
        } else {
            // With the switch off, the device's default notification sound plays as the preview.
            val notification: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val ringtone = RingtoneManager.getRingtone(context, notification)
            ringtone.play()
        }
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down, so the fragment does not keep the old view
        // hierarchy alive.
        _binding = null
        super.onDestroyView()
    }
}
