/*
 * Wraps each per-axis model of a MutableChartModelStore in ImmutableChartEntryModel; lookups for
 * an absent axis fall back to the null-key entry.
 */
package app.chart.model

import axis.AxisKey

class ImmutableChartModelStore(store: MutableChartModelStore) : ChartModelSource {
    val models: Map<AxisKey?, ChartBounds> = store.models.mapValues { ImmutableChartEntryModel(it.value) }

    override fun getModel(axisPosition: AxisKey?): ChartBounds {
        return models[axisPosition] ?: models.getValue(null)
    }
}
