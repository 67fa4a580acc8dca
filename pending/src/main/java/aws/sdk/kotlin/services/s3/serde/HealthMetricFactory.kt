package aws.sdk.kotlin.services.s3.serde

import L0.a_2
import L0.b_2
import L0.g_2
import L0.h
import androidx.health.connect.client.aggregate.AggregateMetric.AggregationType

/**
 * Each builder passes name, aggregation type and unit to h in that order. They differ only in the
 * first argument: b_2, a g_2 wrapping the callback, or a_2. createBpmMetric always uses the unit
 * "bpm".
 */
object HealthMetricFactory {

    /**
     * Creates a metric with the given aggregation type and unit.
     *
     * @param name The name of the metric
     * @param aggregationType The type of aggregation
     * @param unit The unit of measurement
     */
    fun createMetric(
        name: String,
        aggregationType: AggregationType,
        unit: String
    ): h = h(b_2(), name, aggregationType, unit)

    /**
     * Creates a metric whose converter is built from a callback.
     *
     * @param name The name of the metric
     * @param aggregationType The type of aggregation
     * @param unit The unit of measurement
     * @param callback Function handed to the metric's converter
     */
    fun createMetricWithCallback(
        name: String,
        aggregationType: AggregationType,
        unit: String,
        callback: (Any?) -> Any?
    ): h = h(g_2(callback), name, aggregationType, unit)

    /**
     * Creates a metric for BPM (beats per minute) data.
     *
     * @param name The name of the metric
     * @param aggregationType The type of aggregation
     */
    fun createBpmMetric(
        name: String,
        aggregationType: AggregationType
    ): h = h(a_2(), name, aggregationType, "bpm")
}
