/*
 * Keeps a MutableChartEntryModel per AxisKey plus a default under the null key, in insertion
 * order. Each update merges into its axis and into the default, then spreads the default's min X
 * and max Y to every axis model.
 */
package app.chart.model

import axis.AxisKey
import com.patrykandpatrick.vico.core.entry.ChartEntryModel

class MutableChartModelStore : ChartModelSource {
    val models: LinkedHashMap<AxisKey?, MutableChartEntryModel> = linkedMapOf()

    override fun getModel(axisPosition: AxisKey?): ChartBounds {
        // A model that has no bounds set yet falls back to the default (null key) one
        return models[axisPosition]?.takeIf {
            // Step alone does not count as a bound here; the default model is created on first
            // lookup if absent.
            it.minX != null || it.maxY != null || it.minY != null || it.maxX != null
        } ?: models.getOrPut(null) { MutableChartEntryModel() }
    }

    fun updateEntries(
        minX: Float, maxX: Float, minY: Float, maxY: Float, step: Float,
        model: ChartEntryModel, axisPosition: AxisKey?
    ) {
        val entryModel = models.getOrPut(axisPosition) { MutableChartEntryModel() }
        entryModel.merge(minX, maxX, minY, maxY, step, model)

        // A per-axis update recurses once with the null key, so the default absorbs the same
        // values and then runs the spreading branch.
        if (axisPosition != null) {
            updateEntries(minX, maxX, minY, maxY, step, model, null)
        } else {
            val defaultModel = getModel(null)
            // Axis models receive only the default's min X and max Y; their own entry model is
            // passed back, so it is kept.
            models.forEach { (pos, chartEntryModel) ->
                if (pos != null) {
                    chartEntryModel.merge(
                        defaultModel.getMinX(), defaultModel.getMaxY(),
                        null, null, null, chartEntryModel.entryModel
                    )
                }
            }
        }
    }
}
