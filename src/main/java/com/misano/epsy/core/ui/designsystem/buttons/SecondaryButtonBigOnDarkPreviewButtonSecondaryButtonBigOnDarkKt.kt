/*
 * Registers the Secondary Button's Big On-Dark preview as a Showkase browser entry in the Button
 * group, as a non-default style.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The hyphen in On-Dark shows up in both the key and the styleName, so keep the two in step.
 */
val SecondaryButtonBigOnDarkPreviewButtonSecondaryButtonBigOnDark: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonBigOnDarkPreview_null_Button_SecondaryButton_0_BigOn-Dark",
		group = "Button",
		componentName = "Secondary Button",
		componentKDoc = "",
		component = @Composable { SecondaryButtonBigOnDarkPreview() },
		styleName = "Big On-Dark",
		isDefaultStyle = false,
	)
