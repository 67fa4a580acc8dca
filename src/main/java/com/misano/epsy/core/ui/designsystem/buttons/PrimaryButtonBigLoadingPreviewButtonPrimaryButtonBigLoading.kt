package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * Showkase generated preview for component: PrimaryButtonBigLoadingPreview
 */
public val PrimaryButtonBigLoadingPreviewButtonPrimaryButtonBigLoading: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey =
            "com.misano.epsy.core.ui.designsystem.buttons_PrimaryButtonBigLoadingPreview_null_Button_PrimaryButton_0_BigLoading",
        group =
            "Button",
        componentName =
            "Primary Button",
        component =
            @Composable { PrimaryButtonBigLoadingPreview() },
        componentKDoc =
            "",
        styleName =
            "Big Loading",
        isDefaultStyle =
            false,
    )
