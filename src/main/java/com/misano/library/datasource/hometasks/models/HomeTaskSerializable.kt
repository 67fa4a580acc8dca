/*
 * Pairs an optional task type with a completion flag and a visibleUntil kept as nullable text.
 */
package com.misano.library.datasource.hometasks.models

internal data class HomeTaskSerializable(
    val type: HomeTasksType?,
    val completed: Boolean,
    val visibleUntil: String?
)
