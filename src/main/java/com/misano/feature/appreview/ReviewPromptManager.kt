package com.misano.feature.appreview

import analytics.AnalyticsTracker
import androidx.fragment.app.FragmentActivity

import com.misano.library.datasource.user.UserRepository
import com.misano.library.remoteconfig.RemoteConfigValueNumber

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

/**
 * Manages when the app review prompt should be shown to the user, based on certain criteria.
 * We check to see that the user has been using the platform for a certain number of days and
 * number of events logged before we show a prompt.
 */
class ReviewPromptManager(
    private val dependencies: AppReviewStore,
    analyticsTracker: AnalyticsTracker,
    private val userRepository: UserRepository,
    private val eventTracker: EventTracker
) {

    /**
     * Whether we should show a review prompt based on the criteria we've set and what the user has
     * done on the platform so far
     */
    suspend fun shouldShowReviewPrompt(): Boolean {
        val createdAt = userRepository.user!!.createdAt
        val rootOptions = this.dependencies
        val preferenceStorage = rootOptions.preferences
        val storageContainer = preferenceStorage.prefs
        val seenIntroduction = storageContainer.getBoolean("has_seen_review_prompt", false)
        // Defaults to -1 when no prompt time was ever stored.
        val lastDate = storageContainer.getLong(
            "last_review_prompt_timestamp",
            -1L
        )

        // Check the [seenIntroduction] first
        if (seenIntroduction) {
            Timber.d("Blocking review prompt as user has already been shown the final controls before.")
            return false
        }

        val now = Calendar.getInstance().timeInMillis
        val laterDelay = rootOptions.remoteConfig.getInt(RemoteConfigValueNumber.KEY_REVIEW_PROMPT_LATER_DELAY)
        // Both times are epoch milliseconds, so the config value is read as milliseconds; 86400000
        // means one day. The gap is only checked once reviewPromptRecorded is set.
        if (preferenceStorage.reviewPromptRecorded && now - lastDate < laterDelay) {
            Timber.d("Blocking review prompt as user has not been with us long enough")
            return false
        }

        // A disabled tracker blocks the prompt before any date or event check.
        if (!eventTracker.isEventLogged) return false
        val eventCount = eventTracker.getTotalEventCount()

        // Both the date criteria and the logging criteria must be fulfilled
        val remoteConfigUtil = rootOptions.remoteConfig
        // The pattern has no zone, so createdAt is read in the device zone. Any parse or config
        // failure counts as not met. Example: with 14 days on the 20th, the threshold is the 6th
        // at the current time; an account created on the 5th qualifies.
        val dateMet = try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            format.timeZone = TimeZone.getDefault()
            val date = format.parse(createdAt)
            val createdCalendar = Calendar.getInstance()
            createdCalendar.time = date
            val thresholdCalendar = Calendar.getInstance()
            thresholdCalendar.add(
                Calendar.DATE,
                -remoteConfigUtil.getInt(RemoteConfigValueNumber.KEY_REVIEW_PROMPT_MIN_ACCOUNT_DAYS)
            )
            createdCalendar.before(thresholdCalendar)
        } catch (e: Exception) {
            Timber.e("Unable to check criteria for app review prompt: %s", e.message)
            false
        }
        // Strictly greater: with a minimum of 10, exactly 10 events does not qualify.
        val loggingMet = eventCount > remoteConfigUtil.getInt(RemoteConfigValueNumber.KEY_REVIEW_PROMPT_MIN_EVENTS)

        Timber.d("Date criteria met? %s", dateMet)
        Timber.d("Logging criteria met? %s", loggingMet)

        val shouldShow = dateMet && loggingMet
        if (shouldShow) {
            Timber.d("Not blocking app review prompt and criteria for display met")
        }
        return shouldShow
    }

    /**
     * Shows the review sheet over the given activity; the sheet itself requests the review flow
     * and records what the user chose.
     */
    fun showReviewPrompt(activity: FragmentActivity) {
        AppReviewSheet().show(activity.supportFragmentManager, AppReviewSheet::class.java.simpleName)
    }
}
