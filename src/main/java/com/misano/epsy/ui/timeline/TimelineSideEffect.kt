/*
 * Side-effect timeline entry, holding only the id of its event.
 */
package com.misano.epsy.ui.timeline

data class TimelineSideEffect(
    val id: String,
) : TimelineEvent()
