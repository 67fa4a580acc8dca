package com.misano.library.remoteconfig.models

/**
 * The COPPA notice to parents as read from remote config JSON: the notice version and the address
 * of the notice page.
 */
data class NoticeToParents(
    val version: String,
    val notice: String,
)
