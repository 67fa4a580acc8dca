package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase generated preview for component: PrimaryButtonBigOnDarkPreview
 */
public val PrimaryButtonBigOnDarkPreviewButtonPrimaryButtonBigOnDark: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
            "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonBigOnDarkPreview_null_Button_PrimaryButton_0_BigOn-Dark",
        group =
            "Button",
        componentName =
            "Primary Button",
        component =
            @Composable { PrimaryButtonBigOnDarkPreview() },
        componentKDoc =
            "",
        styleName =
            "Big On-Dark",
        isDefaultStyle =
            false,
    )
