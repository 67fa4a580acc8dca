/*
 * Registers PrimaryButtonPreview as the Default Style entry of Primary Button in the Showkase
 * browser's Button group.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Of the entries shown, this is the only one with isDefaultStyle set to true, which marks it as
 * Primary Button's default style.
 */
val PrimaryButtonPreviewButtonPrimaryButtonDefaultStyle: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonPreview_null_Button_PrimaryButton_0_DefaultStyle",
		group = "Button",
		componentName = "Primary Button",
		componentKDoc = "",
		component = @Composable { PrimaryButtonPreview() },
		styleName = "Default Style",
		isDefaultStyle = true,
	)
