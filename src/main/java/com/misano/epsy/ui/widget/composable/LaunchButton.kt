/*
 * Glance widget buttons that share one filled, rounded, full-width look and both run
 * LaunchAppAction as a callback when tapped. They differ only in the action parameters:
 * LaunchAppButton sends none, while LaunchAddMedButton sends a deeplink target that the callback
 * can read.
 */
package com.misano.epsy.ui.widget.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.wrapContentHeight
import androidx.glance.text.FontStyle
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.misano.core.legacyui.R as LegacyR
import com.misano.epsy.core.ui.R
import com.misano.epsy.ui.widget.medication.widgetParamDeeplinkTarget

/**
 * Built once and reused by both buttons: the button takes the full width and only the height its
 * content needs, and the tertiary-fill drawable is rounded to the shared button_radius.
 */
private val primaryButtonModifier = GlanceModifier
    .wrapContentHeight()
    .fillMaxWidth()
    .background(ImageProvider(R.drawable.bg_button_tertiary_fill))
    .cornerRadius(LegacyR.dimen.button_radius)

/**
 * Light text suits the filled background set above. The 14sp bold centred style matches the other
 * widget buttons.
 */
private val primaryButtonTextStyle = TextStyle(
    color = ColorProvider(R.color.text_light),
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Normal,
    textAlign = TextAlign.Center,
    textDecoration = TextDecoration.None,
)

@Composable
fun LaunchAppButton(buttonText: String) {
    // The callback gets an empty parameter set, so no deeplink target is present.
    Button(
        text = buttonText,
        onClick = actionRunCallback<LaunchAppAction>(actionParametersOf()),
        enabled = true,
        modifier = primaryButtonModifier,
        style = primaryButtonTextStyle,
    )
}

@Composable
fun LaunchAddMedButton(buttonText: String) {
    // Same action class as LaunchAppButton; only the widgetParamDeeplinkTarget entry with value
    // "add-medication" tells the two taps apart.
    Button(
        text = buttonText,
        onClick = actionRunCallback<LaunchAppAction>(actionParametersOf(widgetParamDeeplinkTarget to "add-medication")),
        enabled = true,
        modifier = primaryButtonModifier,
        style = primaryButtonTextStyle,
    )
}
