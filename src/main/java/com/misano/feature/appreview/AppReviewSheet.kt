package com.misano.feature.appreview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.edit

import analytics.AnalyticsTracker

import com.misano.core.preferences.AppSettings
import com.misano.core.preferences.ApplicationPreferences
import com.misano.epsy.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewManagerFactory

import org.koin.android.ext.android.inject

import timber.log.Timber

class AppReviewSheet : BottomSheetDialogFragment() {

    private val sessionStore: ApplicationPreferences by inject()
    val preferenceStore: AppSettings by inject()
    private val analyticsTracker: AnalyticsTracker by inject()

    private var hasInteracted: Boolean = false

    // When set, dismissing the sheet records that the review prompt has been seen
    var shouldMarkSeen: Boolean = false

    private var dismissText: TextView? = null
    private var rateButton: Button? = null

    private val reviewDependencies: AppReviewStore by inject()
    /**
     * Handles exactly the three actions in reviewFilter. A ready prompt sets hasInteracted, and a
     * completed or rejected flow closes the sheet.
     */
    private val reviewReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "review_prompt_ready" -> hasInteracted = true
                "review_flow_complete", "review_prompt_rejected" -> dismiss()
            }
        }
    }

    /**
     * Must list the same actions the receiver's when handles; an action missing here is never
     * delivered to onReceive.
     */
    private val reviewFilter: IntentFilter = IntentFilter().apply {
        addAction("review_flow_complete")
        addAction("review_prompt_ready")
        addAction("review_prompt_rejected")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_app_review, container, false)

        dismissText = view.findViewById<TextView>(R.id.dismiss_feedback)
        rateButton = view.findViewById<Button>(R.id.request_review)

        // Without an activity no listeners are attached and no review request starts, but the
        // inflated view is still returned.
        val activityContext = activity
        if (activityContext == null) {
            Timber.w("Activity null when attempting to initialise app review process.")
            dismiss()
        } else {
            // Dismissing from here means the user is never prompted for a review again
            dismissText?.setOnClickListener {
                shouldMarkSeen = true

                // We may now dismiss the sheet
                dismiss()
            }

            rateButton?.setOnClickListener {
                reviewDependencies.launchReviewFlow(activityContext)
            }

            // The review flow is requested up front so that it is ready when the user taps the
            // [rateButton]
            val usableDependencies: AppReviewStore = reviewDependencies
            // The manager is built from the activity, and the completed task goes to
            // handleReviewFlow with that same activity.
            val reviewManager = ReviewManagerFactory.create(activityContext)
            val reviewFlow = reviewManager.requestReviewFlow()
            reviewFlow.addOnCompleteListener { task ->
                usableDependencies.handleReviewFlow(activityContext, task)
            }
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        // We have to account for the [shouldMarkSeen] flag first
        if (shouldMarkSeen) {
            // Only the dismiss link sets shouldMarkSeen; Rate records the key when it launches the
            // flow (AppReviewStore.launchReviewFlow). A sheet closed by a rejected flow leaves it
            // unset, so ReviewPromptManager can still allow the prompt later.
            preferenceStore.prefs.edit {
                putBoolean("has_seen_review_prompt", true)
            }
        }

        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        val context = activity
        // Registering in onStart and unregistering in onStop keeps the receiver live only while
        // the sheet is started.
        if (context == null) {
            Timber.w("Activity null when attempting to start app review process.")
        } else {
            ContextCompat.registerReceiver(context, reviewReceiver, reviewFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onStop() {
        super.onStop()

        val context = activity
        if (context == null) {
            Timber.d("Activity null when closing off review process.")
        } else {
            // Android throws when unregistering a receiver that was never registered, so this
            // relies on onStart having found an activity.
            context.unregisterReceiver(reviewReceiver)
        }
    }
}
