/*
 * Exposes LongBodyPreview as an EpsyTheme preview named "Group Button" and describes the same
 * function to the Showkase browser as a ShowkaseBrowserComponent.
 */
package com.misano.epsy.core.ui.components

import com.misano.epsy.core.ui.theme.EpsyTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

@Composable
@Preview(name = "Group Button", showBackground = true)
fun LongBodyPreviewButtonGroupButtonLongBody() {
    EpsyTheme {
        LongBodyPreview()
    }
}

val LongBodyPreviewButtonGroupButtonLongBody: ShowkaseBrowserComponent = ShowkaseBrowserComponent(
    componentKey = "com.misano.epsy.core.ui.components_LongBodyPreview_null_Button_GroupButton_0_LongBody",
    group = "Button",
    componentName = "Group Button",
    componentKDoc = "",
    component = @Composable { LongBodyPreview() },
    styleName = "Long Body",
    isDefaultStyle = false
)
