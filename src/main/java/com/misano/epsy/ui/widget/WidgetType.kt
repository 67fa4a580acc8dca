package com.misano.epsy.ui.widget

/**
 * Lock and refresh state is kept separately for each widget type.
 */
enum class WidgetType {
    // The medication widget type
    MEDICATION}
