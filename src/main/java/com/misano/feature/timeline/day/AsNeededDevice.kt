/*
 * Records one as-needed device use, handing its timestamp and id to DayItem.
 */
package com.misano.feature.timeline.day

import com.amplifyframework.core.model.temporal.Temporal

data class AsNeededDevice(val id: String, val timeStamp: Temporal.DateTime, val time: String) :
    DayItem(timeStamp, id)
