/*
 * Lists the light palette's feedback error red in the Showkase browser under the Light Theme
 * group.
 */
@file:JvmName("FeedbackErrorRedLightThemeFeedbackErrorRedKt")

package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

public val feedbackErrorRedLightThemeFeedbackErrorRed: ShowkaseBrowserColor = ShowkaseBrowserColor(
    "Light Theme" ,
    "Feedback Error Red" ,
    "" ,
    LightColours.feedbackErrorRed
     )
