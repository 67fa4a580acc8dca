/*
 * Defines the action parameter keys and base modifiers that the medication widget's layout and
 * actions share.
 */
package com.misano.epsy.ui.widget.medication

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.ActionParameters
import androidx.glance.background
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import com.misano.epsy.R

val widgetParamNextDoseId = ActionParameters.Key<String>("nextDoseId")

val widgetParamDeeplinkTarget = ActionParameters.Key<String>("DEEPLINK.KEY_TARGET")

/**
 * The background is applied before the padding, so the drawable covers the whole widget and the
 * content sits 8 dp inside it.
 */
internal val parentModifier = GlanceModifier
    .background(ImageProvider(R.drawable.bg_widget))
    .padding(8.dp)
    .wrapContentHeight()

internal val contentModifier = GlanceModifier
    .fillMaxWidth()
    .wrapContentHeight()
