/*
 * Persisted home-task state: type, completion flag, and visibility deadline as LocalDateTime text.
 */
package com.misano.epsy.ui.home.tasks

internal data class HomeTaskSerializable(
    val type: HomeTasksType?,
    val completed: Boolean,
    val visibleUntil: String?,
)
