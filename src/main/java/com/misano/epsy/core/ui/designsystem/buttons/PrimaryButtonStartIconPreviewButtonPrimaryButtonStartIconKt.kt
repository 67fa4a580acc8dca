/*
 * Registers the Primary Button's Start Icon preview as a Showkase browser entry in the Button
 * group, as a non-default style of Primary Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Like the other entries, this key is built from the package, the preview function name, the
 * group, the component and the style, which keeps it distinct.
 */
val PrimaryButtonStartIconPreviewButtonPrimaryButtonStartIcon: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonStartIconPreview_null_Button_PrimaryButton_0_StartIcon",
		group = "Button",
		componentName = "Primary Button",
		componentKDoc = "",
		component = @Composable { PrimaryButtonStartIconPreview() },
		styleName = "Start Icon",
		isDefaultStyle = false,
	)
