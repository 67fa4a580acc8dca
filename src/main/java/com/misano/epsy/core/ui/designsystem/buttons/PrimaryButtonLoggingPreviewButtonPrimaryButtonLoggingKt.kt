/*
 * Registers the Primary Button's Logging preview as a Showkase browser entry in the Button group,
 * so the Logging colors can be checked next to the others.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * isDefaultStyle is false, so this entry is not the default style of Primary Button.
 */
val PrimaryButtonLoggingPreviewButtonPrimaryButtonLogging: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonLoggingPreview_null_Button_PrimaryButton_0_Logging",
		group = "Button",
		componentName = "Primary Button",
		componentKDoc = "",
		component = @Composable { PrimaryButtonLoggingPreview() },
		styleName = "Logging",
		isDefaultStyle = false,
	)
