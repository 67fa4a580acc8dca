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
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.R
import com.misano.epsy.infrastructure.notifications.AlarmReceiver
import com.google.android.gms.internal.mlkit_vision_face.K2_2
import com.google.android.material.button.MaterialButton
import com.google.crypto.tink.internal.s_2
import insets.applyInsets
import insets.register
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
    lateinit var binding: s_2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(2131559205, container, false)
        // Look up the required views; the first missing one fails the inflation
        var id = 2131362320
        val backButton = Q_2.b(view, id) as Button?
        if (backButton != null) {
            id = 2131362458
            val in1WeekButton = Q_2.b(view, id) as MaterialButton?
            if (in1WeekButton != null) {
                id = 2131362803
                if (Q_2.b(view, id) as TextView? != null) {
                    id = 2131363420
                    val in3HoursButton = Q_2.b(view, id) as Button?
                    if (in3HoursButton != null) {
                        id = 2131363421
                        val in1HourButton = Q_2.b(view, id) as Button?
                        if (in1HourButton != null) {
                            id = 2131363422
                            val in1DayButton = Q_2.b(view, id) as Button?
                            if (in1DayButton != null) {
                                id = 2131363470
                                val divider: View? = Q_2.b(view, id)
                                if (divider != null) {
                                    id = 2131363510
                                    if (Q_2.b(view, id) as TextView? != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        val layout = view as ConstraintLayout
                                        binding = s_2(
                                            layout,
                                            backButton,
                                            in1WeekButton,
                                            in3HoursButton,
                                            in1HourButton,
                                            in1DayButton,
                                            divider
                                        )
                                        return layout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id still holds that first missing view's ID
        // and the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyInsets(view)
        register(this)

        (binding.a as Button).setOnClickListener { parentFragment?.findNavController()?.popBackStack() }
        (binding.d as Button).setOnClickListener { scheduleReminder(1.hours) }
        (binding.c as Button).setOnClickListener { scheduleReminder(3.hours) }
        (binding.e as Button).setOnClickListener { scheduleReminder(1.days) }
        (binding.b as MaterialButton).setOnClickListener { scheduleReminder(7.days) }
    }

    /**
     * The duration is converted to whole minutes and any remainder below a minute is dropped.
     */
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

        Timber.a.a("Alarm set for $reminderTime with ID $requestCode")
        K2_2.a(this).p(R.id.FormFragment, null, null)
    }
}
