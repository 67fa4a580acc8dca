/*
 * Wraps a list whose element type is unchecked, giving it data-class equality and copy.
 */
package com.misano.feature.logging.seizure.ui.component

data class SeizureTypesList(val items: List<*>)
