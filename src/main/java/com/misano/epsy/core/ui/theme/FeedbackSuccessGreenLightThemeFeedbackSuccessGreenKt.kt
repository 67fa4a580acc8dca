/*
 * Lists the light palette's feedback success green in the Showkase color browser under the Light
 * Theme group heading.
 */
@file:JvmName("FeedbackSuccessGreenLightThemeFeedbackSuccessGreenKt")

package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

public val feedbackSuccessGreenLightThemeFeedbackSuccessGreen: ShowkaseBrowserColor =
    ShowkaseBrowserColor(
        "Light Theme" ,
        "Feedback Success Green" ,
        "" ,
        LightColours.feedbackSuccessGreen
         )
