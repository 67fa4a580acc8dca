package com.misano.epsy.utils

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView

/**
 * Draws the model on the chart view; the insights populators build the model, this hands it over.
 */
fun drawChart(chartView: AAChartView, chartModel: AAChartModel) {
    chartView.aa_drawChartWithChartModel(chartModel)
}
