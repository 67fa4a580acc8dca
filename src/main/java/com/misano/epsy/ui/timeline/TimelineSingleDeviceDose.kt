/*
 * Timeline entry for a single device dose, identified only by its id.
 */
package com.misano.epsy.ui.timeline

data class TimelineSingleDeviceDose(
    val id: String,
) : TimelineEvent()
