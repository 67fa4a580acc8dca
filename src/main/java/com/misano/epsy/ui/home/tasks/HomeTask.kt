package com.misano.epsy.ui.home.tasks

import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.misano.epsy.ui.activity.restricted.MainActivity
import com.misano.library.analytics.AnalyticsController
import java.time.LocalDateTime

/**
 * A task card on the home screen. Only [type], [isDone] and [visibleUntil] are persisted through
 * [HomeTaskSerializable], so the remaining fields should stay the same for a given [type].
 */
data class HomeTask(
    /**
     * please select a unique type
     */
    val type: HomeTasksType,
    /**
     * Be consistent through all versions; also used as the key in the task prefs.
     */
    val analyticsName: String,
    val title: String,
    val body: String,
    val ctaText: String,
    @DrawableRes val icon: Int,
    val doneTitle: String,
    val doneBody: String,
    val skipTitle: String,
    val skipBody: String,
    val skipConfirmText: String,
    val isDone: Boolean = false,
    val visibleUntil: LocalDateTime? = null,
    val nowUpdated: Boolean = false,
    val showNext: Boolean = true,
    val ctaCallback: (MainActivity, HomeTask) -> Unit,
    /**
     * used to update ui when needed
     */
    val checkDone: suspend () -> Boolean,
    /**
     * receives a copy of this task marked with [isDone] true
     */
    val skipCallback: (HomeTask) -> Unit,
    private val shouldShow: suspend () -> Boolean
) {
    fun skip() {
        // This instance stays unchanged, so the callback must keep the done copy.
        skipCallback(copy(isDone = true))
    }

    fun callCtaAction(activity: MainActivity) {
        ctaCallback(activity, this)
    }

    fun onImpression() {
        if (isDone) {
            AnalyticsController.instance.logEvent("home_task_done.impression", bundleOf("task" to analyticsName))
        } else {
            AnalyticsController.instance
                .logEvent("home_task_todo.impression", bundleOf("task" to analyticsName))
        }
    }

    /**
     * shouldShow() runs only for tasks that are neither done nor recorded in taskPref, so its
     * suspend check is skipped otherwise.
     */
    suspend fun shouldBeShown(taskPref: Map<String, String>, now: LocalDateTime): Boolean {
        // Done or already recorded tasks stay visible only until visibleUntil
        if (!isDone && !taskPref.containsKey(analyticsName) && shouldShow()) {
            return true
        }
        // A null visibleUntil hides the task. isAfter is strict, so a task whose visibleUntil
        // equals now is already hidden.
        return visibleUntil != null && visibleUntil.isAfter(now)
    }

    /**
     * visibleUntil is kept as ISO-8601 text from toString. nowUpdated and showNext are not kept.
     */
    internal fun serialise() = HomeTaskSerializable(
        type, isDone, visibleUntil?.toString()
    )
}
