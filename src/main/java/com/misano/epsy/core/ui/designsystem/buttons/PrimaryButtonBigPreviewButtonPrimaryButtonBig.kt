package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase generated preview for component: PrimaryButtonBigPreview
 */
public val PrimaryButtonBigPreviewButtonPrimaryButtonBig: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
            "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonBigPreview_null_Button_PrimaryButton_0_Big",
        group =
            "Button",
        componentName =
            "Primary Button",
        component =
            @Composable { PrimaryButtonBigPreview() },
        componentKDoc =
            "",
        styleName =
            "Big",
        isDefaultStyle =
            false,
    )
