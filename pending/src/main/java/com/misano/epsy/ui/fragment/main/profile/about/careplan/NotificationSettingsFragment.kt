/*
 * Shows a notification-permission screen for the add-medication activity and wires its two
 * buttons. onCreateView inflates the layout, looks up five views by id, keeps the root and both
 * buttons in binding, and then stores the host activity. onViewCreated needs both of these, so it
 * must run after onCreateView. The allow button launches the permission request, and its result
 * finishes medication creation. The other button dismisses the primer first and then finishes.
 */
package com.misano.epsy.ui.fragment.main.profile.about.careplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import aws.sdk.kotlin.services.s3.serde.Q_2
import com.misano.epsy.ui.fragment.BaseFragment
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.misano.epsy.ui.activity.restricted.AddMedicationActivity
import com.misano.library.pushnotifications.NotificationPrimer
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import app.core.RequestRouter

class NotificationSettingsFragment: BaseFragment() {

    lateinit var binding: RequestRouter
    lateinit var activity: AddMedicationActivity

    /**
     * Resolved from Koin once, on first access, with synchronized initialisation;
     * NotificationClickListener reads it only on the decline path.
     */
    val pushManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<NotificationPrimer>()
    }

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires; the result is ignored, so a grant and a denial both finish
     * creation.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        activity.finishWithMedicationCreated()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558773, container, false)
        // Bind the layout's views; the first missing one is reported
        var missingId = 2131362181
        // missingId is set to each id just before its lookup, so when a cast yields null and run
        // returns null, the exception names that id; e.g. a missing third view reports 2131362648.
        binding = run {
            val firstButton = Q_2.b(view, 2131362181) as Button? ?: return@run null
            missingId = 2131362319
            Q_2.b(view, 2131362319) as ImageView? ?: return@run null
            missingId = 2131362648
            Q_2.b(view, 2131362648) as TextView? ?: return@run null
            missingId = 2131363099
            val secondButton = Q_2.b(view, 2131363099) as Button? ?: return@run null
            missingId = 2131363136
            Q_2.b(view, 2131363136) as RoundCornerProgressBar? ?: return@run null
            // Only the root and the two buttons are kept; the other three views are only checked
            // for presence.
            RequestRouter(view as ConstraintLayout, firstButton, secondButton)
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // Throws ClassCastException if the host is another activity; both click paths and the
        // permission callback rely on this field.
        activity = getActivity() as AddMedicationActivity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Index 0 takes the permission branch of NotificationClickListener, and 1 takes the
        // dismiss branch.
        binding.allowButton.setOnClickListener(NotificationClickListener(this, 0))
        binding.doNotAllowButton.setOnClickListener(NotificationClickListener(this, 1))
    }
}
