/*
 * Registers the Secondary Button's Disabled preview as a Showkase browser entry in the Button
 * group, as a style of Secondary Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * This shares the style name Disabled with a Primary Button entry, and its componentName and key
 * keep the two entries apart.
 */
val SecondaryButtonDisabledPreviewButtonSecondaryButtonDisabled: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonDisabledPreview_null_Button_SecondaryButton_0_Disabled",
		group = "Button",
		componentName = "Secondary Button",
		componentKDoc = "",
		component = @Composable { SecondaryButtonDisabledPreview() },
		styleName = "Disabled",
		isDefaultStyle = false,
	)
