package com.misano.epsy.ui.widget.responsive;

import androidx.glance.appwidget.K_2;

/**
 * Adds nothing to its parent and serves only as a shared base type.
 */
public abstract class ResponsiveAppWidget extends K_2 {
}
