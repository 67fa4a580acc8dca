package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase generated preview for component: PrimaryButtonBigLoggingPreview
 */
public val PrimaryButtonBigLoggingPreviewButtonPrimaryButtonBigLogging: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
            "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonBigLoggingPreview_null_Button_PrimaryButton_0_BigLogging",
        group =
            "Button",
        componentName =
            "Primary Button",
        component =
            @Composable { PrimaryButtonBigLoggingPreview() },
        componentKDoc =
            "",
        styleName =
            "Big Logging",
        isDefaultStyle =
            false,
    )
