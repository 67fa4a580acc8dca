/*
 * Lists the dark palette's feedback success green in the Showkase color browser under the Dark
 * Theme group.
 */
@file:JvmName("FeedbackSuccessGreenDarkThemeFeedbackSuccessGreenKt")

package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

public val feedbackSuccessGreenDarkThemeFeedbackSuccessGreen: ShowkaseBrowserColor =
    ShowkaseBrowserColor(
        "Dark Theme" ,
        "Feedback Success Green" ,
        "" ,
        DarkColours.feedbackSuccessGreen
         )
