package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase generated preview for component: PrimaryButtonBigDisabledPreview
 */
public val PrimaryButtonBigDisabledPreviewButtonPrimaryButtonBigDisabled: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
            "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonBigDisabledPreview_null_Button_PrimaryButton_0_BigDisabled",
        group =
            "Button",
        componentName =
            "Primary Button",
        component =
            @Composable { PrimaryButtonBigDisabledPreview() },
        componentKDoc =
            "",
        styleName =
            "Big Disabled",
        isDefaultStyle =
            false,
    )
