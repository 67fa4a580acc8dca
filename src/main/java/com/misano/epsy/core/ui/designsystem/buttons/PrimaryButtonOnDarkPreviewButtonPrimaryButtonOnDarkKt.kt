/*
 * Registers the Primary Button's On-Dark preview as a Showkase browser entry in the Button group,
 * under the style name On-Dark.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key and the styleName both keep the hyphen in On-Dark, so renaming the style means editing
 * both strings.
 */
val PrimaryButtonOnDarkPreviewButtonPrimaryButtonOnDark: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonOnDarkPreview_null_Button_PrimaryButton_0_On-Dark",
		group = "Button",
		componentName = "Primary Button",
		componentKDoc = "",
		component = @Composable { PrimaryButtonOnDarkPreview() },
		styleName = "On-Dark",
		isDefaultStyle = false,
	)
