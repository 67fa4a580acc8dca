package com.misano.feature.appreview

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.misano.core.preferences.ApplicationPreferences
import com.misano.library.remoteconfig.RemoteConfigController
import com.misano.library.remoteconfig.RemoteConfigValueNumber
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

/**
 * No zone suffix; parsing uses the device's default time zone.
 */
private const val TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * Handles logic for displaying the system App Review bottom sheet.
 */
class AppReviewController(private val applicationPref: ApplicationPreferences,
                          private val remoteConfigController: RemoteConfigController) {

    /**
     * Set only by a successful prepareReviewPrompt; showReviewSheet does nothing while it is null.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * Returns true if the review prompt should be blocked. Returns true if the user has
     * already seen the final controls screen or if less than the remotely configured delay
     * has passed since the last time they were prompted.
     */
    fun blockReviewPrompt(): Boolean {
        val hasAlreadyBeenShownBefore = applicationPref.hasSeenReviewPrompt
        val hasBeenShownRecently = applicationPref.hasLastReviewPromptTimestamp
        // Only meaningful when hasBeenShownRecently is set; compared in epoch milliseconds.
        val lastTime = applicationPref.lastReviewPromptTimestamp
        val currentTime = Calendar.getInstance().timeInMillis

        // Read as milliseconds, since it is compared with a difference of epoch millis.
        val interval = remoteConfigController.getInt(
            RemoteConfigValueNumber.KEY_REVIEW_PROMPT_LATER_DELAY)

        return when {

            // Checked first, so once hasSeenReviewPrompt is set the prompt stays blocked whatever
            // the interval.
            hasAlreadyBeenShownBefore -> {
                Timber.d("Blocking review prompt as user has already been shown the final controls before.")
                true
            }
            hasBeenShownRecently && (currentTime - lastTime) < interval -> {
                Timber.d("Blocking review prompt as user has not been with us long enough")
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * User must satisfy 2 criteria, have logged more than a remotely configured number of events,
     * and have an account older than a specified number of days.
     */
    fun isCriteriaMet(eventCount: Int, createdAt: String): Boolean {
        val isOldEnough = isDateCriteriaMet(createdAt)
        val sufficientLogs = isLoggingCriteriaMet(eventCount)
        Timber.d("Date criteria met? %s", isOldEnough)
        Timber.d("Logging criteria met? %s", sufficientLogs)
        return (isOldEnough && sufficientLogs)
    }

    /**
     * Returns true if the number of treatment events completed by the user is
     * sufficient to trigger a prompt for a review.
     */
    private fun isLoggingCriteriaMet(eventCount: Int): Boolean {
        // Strictly greater: with a minimum of 5, five events is not enough.
        return eventCount > remoteConfigController
            .getInt(RemoteConfigValueNumber.KEY_REVIEW_PROMPT_MIN_EVENTS)
    }

    /**
     * User account must be older than X number of days.
     */
    private fun isDateCriteriaMet(createdAt: String): Boolean {
        return try {
            val date = getTimestampFormatter().parse(createdAt)
            val userCreatedAt = Calendar.getInstance().apply { time = date }
            val enoughTimeHasPassed = Calendar.getInstance().apply {
                // E.g. 30 configured days means createdAt must be strictly before now minus 30
                // days.
                add(Calendar.DATE, - remoteConfigController
                    .getInt(RemoteConfigValueNumber.KEY_REVIEW_PROMPT_MIN_ACCOUNT_DAYS))
            }

            userCreatedAt.before(enoughTimeHasPassed)

        } catch (e: Exception) {
            Timber.e("Unable to check criteria for app review prompt: %s", e.message)
            // An unparsable createdAt counts as not met instead of throwing.
            false
        }
    }

    private fun getTimestampFormatter(): SimpleDateFormat {
        // A new formatter per call, since SimpleDateFormat is not thread-safe.
        return SimpleDateFormat(TIMESTAMP_FORMAT, Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }
    }

    /**
     * Initializes the Play Store API to prepare an In-App Review. Will
     * broadcast a receive intent when the prompt is available to be shown.
     */
    fun prepareReviewPrompt(context: Context) {

        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                reviewInfo = task.result
                // Receivers must match these action strings exactly.
                context.sendBroadcast(Intent("review_prompt_ready"))
            } else {
                context.sendBroadcast(Intent("review_prompt_rejected"))
            }
        }
    }

    /**
     * Simply launches the bottom sheet for a review now that the review info has been retrieved
     * from the Play Store API.
     */
    fun showReviewSheet(activity: Activity) {
        when (reviewInfo != null) {
            true -> {
                // Set before launching, so a dismissed or failed flow still blocks future prompts.
                applicationPref.hasSeenReviewPrompt = true

                val manager = ReviewManagerFactory.create(activity)
                manager.launchReviewFlow(activity, reviewInfo!!)
                    // The result is not checked; completion is broadcast either way.
                    .addOnCompleteListener {
                        activity.sendBroadcast(Intent("review_flow_complete"))
                    }
            }
            false -> {
                Timber.w("Review prompt must be prepared before showing to the user")
            }
        }
    }
}
