/*
 * Registers the Secondary Button's Big Disabled preview as a Showkase browser entry in the Button
 * group, grouped with the other Secondary Button styles.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * It calls SecondaryButtonBigDisabledPreview only when the browser composes the entry, and
 * isDefaultStyle is false.
 */
val SecondaryButtonBigDisabledPreviewButtonSecondaryButtonBigDisabled: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_SecondaryButtonBigDisabledPreview_null_Button_SecondaryButton_0_BigDisabled",
		group = "Button",
		componentName = "Secondary Button",
		componentKDoc = "",
		component = @Composable { SecondaryButtonBigDisabledPreview() },
		styleName = "Big Disabled",
		isDefaultStyle = false,
	)
