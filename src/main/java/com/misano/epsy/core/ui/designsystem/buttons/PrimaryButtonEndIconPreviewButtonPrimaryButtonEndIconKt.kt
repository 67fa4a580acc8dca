/*
 * Registers the Primary Button's End Icon preview as a Showkase browser entry in the Button group,
 * listed as a non-default style of Primary Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key ends in EndIcon with no space, though the display styleName is End Icon; the two are
 * separate fields.
 */
val PrimaryButtonEndIconPreviewButtonPrimaryButtonEndIcon: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonEndIconPreview_null_Button_PrimaryButton_0_EndIcon",
		group = "Button",
		componentName = "Primary Button",
		componentKDoc = "",
		component = @Composable { PrimaryButtonEndIconPreview() },
		styleName = "End Icon",
		isDefaultStyle = false,
	)
