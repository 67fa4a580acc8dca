/*
 * Stand-in for AAChartCore-Kotlin's series element (com.github.aachartmodel, not served by Maven
 * Central): the setters the app calls, each keeping its value.
 */
package com.github.aachartmodel.aainfographics.aachartcreator

class AASeriesElement {
    var name: String? = null
    var color: Any? = null
    var data: Array<Any>? = null
    var lineWidth: Float? = null
    var borderRadiusTopLeft: Any? = null
    var borderRadiusTopRight: Any? = null
    var showInLegend: Boolean? = null

    fun name(prop: String?): AASeriesElement { name = prop; return this }
    fun color(prop: Any?): AASeriesElement { color = prop; return this }
    fun data(prop: Array<Any>): AASeriesElement { data = prop; return this }
    fun lineWidth(prop: Float?): AASeriesElement { lineWidth = prop; return this }
    fun borderRadiusTopLeft(prop: Any?): AASeriesElement { borderRadiusTopLeft = prop; return this }
    fun borderRadiusTopRight(prop: Any?): AASeriesElement { borderRadiusTopRight = prop; return this }
    fun showInLegend(prop: Boolean?): AASeriesElement { showInLegend = prop; return this }
}
