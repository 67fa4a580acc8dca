/*
 * Stand-in for AAChartCore-Kotlin's chart model (com.github.aachartmodel, served only from a
 * git-based registry, not by Maven Central): only the setters the app calls. Each keeps its value
 * for AAChartView, which draws a plain shape from the series; nothing renders it as the library does.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

/**
 * Only two chart types exist here, unlike the library's AAChartType, which also has others such as
 * area, spline and pie.
 */
enum class AAChartType(val value: String) {
    Line("line"),
    Column("column")
}

class AAChartModel {
    var chartType: AAChartType? = null
    var dataLabelsEnabled: Boolean? = null
    var categories: Array<String>? = null
    var xAxisTickInterval: Int? = null
    var xAxisVisible: Boolean? = null
    var xAxisGridLineWidth: Float? = null
    var yAxisTitle: String? = null
    var yAxisVisible: Boolean? = null
    var yAxisGridLineWidth: Float? = null
    var yAxisAllowDecimals: Boolean? = null
    var markerRadius: Float? = null
    var backgroundColor: Any? = null
    var axesTextColor: String? = null
    var legendEnabled: Boolean? = null
    var tooltipEnabled: Boolean? = null
    var series: Array<Any>? = null

    fun chartType(prop: AAChartType): AAChartModel { chartType = prop; return this }
    fun dataLabelsEnabled(prop: Boolean?): AAChartModel { dataLabelsEnabled = prop; return this }
    fun categories(prop: Array<String>): AAChartModel { categories = prop; return this }
    fun xAxisTickInterval(prop: Int?): AAChartModel { xAxisTickInterval = prop; return this }
    fun xAxisVisible(prop: Boolean?): AAChartModel { xAxisVisible = prop; return this }
    fun xAxisGridLineWidth(prop: Float?): AAChartModel { xAxisGridLineWidth = prop; return this }
    fun yAxisTitle(prop: String?): AAChartModel { yAxisTitle = prop; return this }
    fun yAxisVisible(prop: Boolean?): AAChartModel { yAxisVisible = prop; return this }
    fun yAxisGridLineWidth(prop: Float?): AAChartModel { yAxisGridLineWidth = prop; return this }
    fun yAxisAllowDecimals(prop: Boolean?): AAChartModel { yAxisAllowDecimals = prop; return this }
    fun markerRadius(prop: Float?): AAChartModel { markerRadius = prop; return this }
    fun backgroundColor(prop: Any): AAChartModel { backgroundColor = prop; return this }
    fun axesTextColor(prop: String?): AAChartModel { axesTextColor = prop; return this }
    fun legendEnabled(prop: Boolean?): AAChartModel { legendEnabled = prop; return this }
    fun tooltipEnabled(prop: Boolean?): AAChartModel { tooltipEnabled = prop; return this }
    fun series(prop: Array<Any>): AAChartModel { series = prop; return this }
}
