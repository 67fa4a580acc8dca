/*
 * Registers the Primary Button's Disabled preview as one entry in the Showkase component browser,
 * under the Button group, so it sits beside the other Primary Button styles.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Drawing is left to PrimaryButtonDisabledPreview, and the empty componentKDoc gives the entry no
 * description text.
 */
val PrimaryButtonDisabledPreviewButtonPrimaryButtonDisabled: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonDisabledPreview_null_Button_PrimaryButton_0_Disabled",
		group = "Button",
		componentName = "Primary Button",
		componentKDoc = "",
		component = @Composable { PrimaryButtonDisabledPreview() },
		styleName = "Disabled",
		isDefaultStyle = false,
	)
