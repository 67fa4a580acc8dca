/*
 * Draws the widget's log-now button for the next dose and hands that dose's id to LogNowAction
 * when tapped. The nextDoseIsDue flag picks a filled style when the dose is due and an outlined
 * style otherwise. An empty dose id disables the button.
 */
package com.misano.epsy.ui.widget.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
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
import com.misano.epsy.core.strings.R as StringsR
import com.misano.epsy.core.ui.R
import com.misano.epsy.ui.widget.action.LogNowAction
import com.misano.epsy.ui.widget.medication.widgetParamNextDoseId

@Composable
fun LogNowButton(nextDoseIdValue: String, nextDoseIsDue: Boolean) {
    // Due doses get the solid tertiary fill to stand out; otherwise the button shows only the
    // primary outline.
    val bgBtnDrawable = if (nextDoseIsDue) R.drawable.bg_button_tertiary_fill else R.drawable.bg_button_primary_outline
    // The text colour follows the background choice. For example, nextDoseIsDue = false gives the
    // outline drawable with accent text, because light text would be hard to read on an outline.
    val btnTextColor = if (nextDoseIsDue) R.color.text_light else R.color.text_accent

    // The label is read from string resources through the composition's LocalContext. The dose id
    // is passed under widgetParamNextDoseId. Because enabled depends on
    // nextDoseIdValue.isNotEmpty(), an empty id leaves the button visible but not clickable, so
    // the action never receives a blank id from here.
    Button(
        text = LocalContext.current.getString(StringsR.string.widget_button_log_now),
        onClick = actionRunCallback<LogNowAction>(actionParametersOf(widgetParamNextDoseId to nextDoseIdValue)),
        modifier = GlanceModifier
            .wrapContentHeight()
            .fillMaxWidth()
            .background(ImageProvider(bgBtnDrawable))
            .cornerRadius(LegacyR.dimen.button_radius),
        enabled = nextDoseIdValue.isNotEmpty(),
        style = TextStyle(
            color = ColorProvider(btnTextColor),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.None,
        )
    )
}
