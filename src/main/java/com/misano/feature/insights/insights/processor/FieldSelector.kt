/*
 * Reads one property of a health event picked by a fixed index: 0 and 1 give a steps event's date
 * and count, 2 gives an energy event's date, and any other index gives its energy.
 */
package com.misano.feature.insights.insights.processor

import health.events.EnergyEvent
import health.events.StepsEvent

class FieldSelector(private val index: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (index) {
            // The value must be the event type that matches the index, or the cast throws a
            // ClassCastException.
            0 -> (value as StepsEvent).date
            1 -> (value as StepsEvent).count
            2 -> (value as EnergyEvent).date
            else -> (value as EnergyEvent).energy
        }
    }

    companion object {
        val FIRST = FieldSelector(0)
        val SECOND = FieldSelector(1)
        val THIRD = FieldSelector(2)
        val FOURTH = FieldSelector(3)
    }
}
