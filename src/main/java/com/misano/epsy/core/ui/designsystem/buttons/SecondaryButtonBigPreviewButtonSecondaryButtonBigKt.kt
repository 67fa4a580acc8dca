/*
 * Registers the Secondary Button's Big preview as a Showkase browser entry in the Button group,
 * under the style name Big.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * None of the Secondary Button entries shown sets isDefaultStyle to true.
 */
val SecondaryButtonBigPreviewButtonSecondaryButtonBig: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonBigPreview_null_Button_SecondaryButton_0_Big",
		group = "Button",
		componentName = "Secondary Button",
		componentKDoc = "",
		component = @Composable { SecondaryButtonBigPreview() },
		styleName = "Big",
		isDefaultStyle = false,
	)
