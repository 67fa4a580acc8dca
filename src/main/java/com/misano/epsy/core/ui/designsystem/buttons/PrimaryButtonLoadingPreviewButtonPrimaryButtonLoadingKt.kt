/*
 * Registers the Primary Button's Loading preview as a Showkase browser entry in the Button group,
 * listed under the style name Loading.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Nothing is drawn until the browser calls the component lambda, which then calls
 * PrimaryButtonLoadingPreview.
 */
val PrimaryButtonLoadingPreviewButtonPrimaryButtonLoading: ShowkaseBrowserComponent =
	ShowkaseBrowserComponent(
		componentKey = "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonLoadingPreview_null_Button_PrimaryButton_0_Loading",
		group = "Button",
		componentName = "Primary Button",
		componentKDoc = "",
		component = @Composable { PrimaryButtonLoadingPreview() },
		styleName = "Loading",
		isDefaultStyle = false,
	)
