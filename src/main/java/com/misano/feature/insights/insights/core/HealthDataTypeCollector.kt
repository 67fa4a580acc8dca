/*
 * Maps each incoming string, ignoring case, to a HealthDataType and forwards it downstream.
 * "sleep", "steps" and "energy" map directly, and any other string falls back to Sleep.
 */
package com.misano.feature.insights.insights.core

import kotlinx.coroutines.flow.FlowCollector

class HealthDataTypeCollector(private val downstream:FlowCollector<HealthDataType>):FlowCollector<String>{
        override suspend fun emit(value: String) {
            downstream.emit(
                when(value.lowercase()){
                    "sleep" -> HealthDataType.Sleep
                    "steps" -> HealthDataType.Steps
                    "energy" -> HealthDataType.Energy
                    else -> HealthDataType.Sleep
                }
            )
        }
}
