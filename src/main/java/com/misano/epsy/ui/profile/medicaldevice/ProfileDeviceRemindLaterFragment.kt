package com.misano.epsy.ui.profile.medicaldevice

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.misano.epsy.R
import com.misano.epsy.databinding.ProfileDeviceRemindLaterFragmentBinding
import com.misano.epsy.infrastructure.notifications.AlarmReceiver
import com.google.android.material.button.MaterialButton
import helpers.SeizureNameUiHelper
import java.time.ZonedDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import timber.log.Timber

/**
 * Lets the user choose when to be reminded to add a medical device
 * and schedules that reminder.
 */
class ProfileDeviceRemindLaterFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileDeviceRemindLaterFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.profile_device_remind_later_fragment, container, false)
        // bind looks up every required view; the first missing one fails the inflation.
        binding = ProfileDeviceRemindLaterFragmentBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SeizureNameUiHelper.applyInsets(view)

        binding.closeBtn.setOnClickListener { parentFragment?.findNavController()?.popBackStack() }
        binding.selectInHour.setOnClickListener { scheduleReminder(1.hours) }
        binding.selectIn3Hours.setOnClickListener { scheduleReminder(3.hours) }
        binding.selectTomorrow.setOnClickListener { scheduleReminder(1.days) }
        binding.dontRemindBtn.setOnClickListener { scheduleReminder(7.days) }
    }

    /**
     * The duration is converted to whole minutes and any remainder below a minute is dropped.
     */
    @JvmName("scheduleReminder")
    fun scheduleReminder(duration: Duration) {
        // Generate a random int for the alarm request code
        val requestCode = (Math.random() * Int.MAX_VALUE).toInt()

        // Calculate the trigger time
        val now = ZonedDateTime.now()
        // For example, 3.hours adds 180 minutes and 7.days adds 10080 minutes to the current time.
        val reminderTime = now.plusMinutes(duration.toLong(DurationUnit.MINUTES))

        val triggerTime = reminderTime.toInstant().toEpochMilli()

        // Create intent for AlarmReceiver
        val intent = Intent(context, AlarmReceiver::class.java).apply {
            action = "show_add_medical_device_reminder"
        }

        // FLAG_ONE_SHOT lets the intent fire only once. Apps targeting Android 12 or later must
        // state mutability, so FLAG_IMMUTABLE is required here.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode, // Use the random int as the request code
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )

        // Schedule alarm
        val alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC uses wall-clock time and does not wake the device. Since API 19, set() is inexact,
        // so delivery may come later than triggerTime.
        alarmManager.set(AlarmManager.RTC, triggerTime, pendingIntent)

        Timber.d("Alarm set for $reminderTime with ID $requestCode")
        findNavController().navigate(R.id.FormFragment, null, null)
    }
}
