/*
 * Pairs a tooltip type with whether that tooltip is visible.
 */
package com.misano.feature.timeline

internal data class ShowTooltip(val type: TooltipType, val show: Boolean)
