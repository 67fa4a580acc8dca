/*
 * Describes one home task: icon and string resources for its normal, done and skip states, status
 * flags, and suspend callbacks that run the call to action, check completion and decide
 * visibility.
 */
package com.misano.library.datasource.hometasks.models

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import java.time.LocalDateTime

/**
 * ctaCallback is handed the task itself, while checkDone and shouldShow take no arguments; all
 * three are suspend functions.
 */
data class HomeTask(
    val type: HomeTasksType,
    val analyticsName: String,
    @DrawableRes val icon: Int,
    @StringRes val body: Int,
    @StringRes val ctaText: Int,
    @StringRes val doneBody: Int,
    @StringRes val doneTitle: Int,
    @StringRes val skipBody: Int,
    @StringRes val skipConfirmText: Int,
    @StringRes val skipTitle: Int,
    @StringRes val title: Int,
    val isDone: Boolean = false,
    val isSkipped: Boolean = false,
    val visibleUntil: LocalDateTime? = null,
    val nowUpdated: Boolean = false,
    val showNext: Boolean = true,
    val ctaCallback: suspend (HomeTask) -> Unit,
    val checkDone: suspend () -> Boolean,
    private val shouldShow: suspend () -> Boolean
) {
    // Shown when not done, not yet seen, allowed by shouldShow and enabled by its flag;
    // otherwise only while visibleUntil lies after the given time.
    suspend fun shouldBeShown(
        seen: Map<String, String>,
        homeTasksFlags: Map<String, Boolean>,
        time: LocalDateTime
    ): Boolean {
        // shouldShow() runs only when the task is neither done nor seen, because || stops early,
        // and a type missing from homeTasksFlags counts as enabled; when that part fails and
        // visibleUntil is null, the elvis returns false from the whole function.
        return !(this.isDone || seen.containsKey(analyticsName) || !shouldShow() || !homeTasksFlags.getOrDefault(type.name, true)) ||
                (visibleUntil?.isAfter(time) ?: return false)
    }
}
