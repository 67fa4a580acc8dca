/*
 * Registers the Secondary Button's Big Alert preview as a Showkase browser entry in the Button
 * group, as a style of Secondary Button.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The key has BigAlert with no space, while the shown styleName is Big Alert.
 */
val SecondaryButtonBigAlertPreviewButtonSecondaryButtonBigAlert: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonBigAlertPreview_null_Button_SecondaryButton_0_BigAlert",
		group = "Button",
		componentName = "Secondary Button",
		componentKDoc = "",
		component = @Composable { SecondaryButtonBigAlertPreview() },
		styleName = "Big Alert",
		isDefaultStyle = false,
	)
