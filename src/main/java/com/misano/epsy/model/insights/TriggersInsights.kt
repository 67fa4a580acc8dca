/*
 * Wraps parallel lists of trigger counts and trigger names from JSON, and exposes their first
 * entries as the top trigger and its count.
 */
package com.misano.epsy.model.insights

import androidx.annotation.Keep
import com.amplifyframework.datastore.generated.model.SeizureEventTriggerEnum
import com.google.gson.annotations.SerializedName
import timber.log.Timber

@Keep
data class TriggersInsights(
    @SerializedName("trigger_count") val triggerCount: List<Int>,
    @SerializedName("trigger_name") val triggerName: List<String>
) {
    val mostPopular
        get() = if (triggerName.isEmpty()) null
        else {
            try {
                // Uppercases the first name to match an enum constant; an unknown name is logged
                // and gives null instead of throwing.
                SeizureEventTriggerEnum.valueOf(triggerName[0].uppercase())
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Error processing trigger")
                null
            }
        }

    val mostPopularCount
        get() = if (triggerCount.isEmpty()) 0
        else triggerCount[0]
}
