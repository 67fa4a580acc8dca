/*
 * Base Glance app widget type for the responsive widget, adding nothing to GlanceAppWidget.
 */
package com.misano.epsy.ui.widget.responsive;

import androidx.glance.appwidget.GlanceAppWidget;

public abstract class ResponsiveAppWidget extends GlanceAppWidget {
}
