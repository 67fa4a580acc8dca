package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase generated preview for component: PrimaryButtonAlertPreview
 */
public val PrimaryButtonAlertPreviewButtonPrimaryButtonAlert: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
            "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonAlertPreview_null_Button_PrimaryButton_0_Alert",
        group =
            "Button",
        componentName =
            "Primary Button",
        component =
            @Composable { PrimaryButtonAlertPreview() },
        componentKDoc =
            "",
        styleName =
            "Alert",
        isDefaultStyle =
            false,
    )
