package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase generated preview for component: PrimaryButtonBigAlertPreview
 */
public val PrimaryButtonBigAlertPreviewButtonPrimaryButtonBigAlert: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
            "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonBigAlertPreview_null_Button_PrimaryButton_0_BigAlert",
        group =
            "Button",
        componentName =
            "Primary Button",
        component =
            @Composable { PrimaryButtonBigAlertPreview() },
        componentKDoc =
            "",
        styleName =
            "Big Alert",
        isDefaultStyle =
            false,
    )
