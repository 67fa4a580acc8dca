/*
 * Registers the Secondary Button's Alert preview as a Showkase browser entry in the Button group,
 * listed under the style name Alert.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Rendering is left to SecondaryButtonAlertPreview, and isDefaultStyle stays false for this style.
 */
val SecondaryButtonAlertPreviewButtonSecondaryButtonAlert: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonAlertPreview_null_Button_SecondaryButton_0_Alert",
		group = "Button",
		componentName = "Secondary Button",
		componentKDoc = "",
		component = @Composable { SecondaryButtonAlertPreview() },
		styleName = "Alert",
		isDefaultStyle = false,
	)
