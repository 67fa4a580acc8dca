/*
 * Lists the dark palette's feedback error red in the Showkase browser under the Dark Theme group.
 */
@file:JvmName("FeedbackErrorRedDarkThemeFeedbackErrorRedKt")

package com.misano.epsy.core.ui.theme

import com.airbnb.android.showkase.models.ShowkaseBrowserColor

public val feedbackErrorRedDarkThemeFeedbackErrorRed: ShowkaseBrowserColor = ShowkaseBrowserColor(
    "Dark Theme" ,
    "Feedback Error Red" ,
    "" ,
    DarkColours.feedbackErrorRed
     )
