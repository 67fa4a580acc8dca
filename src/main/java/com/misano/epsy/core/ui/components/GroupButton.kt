/*
 * Draws an outlined rounded button that stacks a small grey title above a purple body line and
 * forwards taps to onClick. The JvmName and JvmMultifileClass pair merges it into
 * SharedComponentsKt along with DurationPicker.kt. The preview functions show a plain Material
 * button, GroupButton with a long title and a long body, and GroupButton on EPSYPreviewSurface.
 * The long-title and long-body previews are also registered with Showkase under the "Button"
 * group.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

package com.misano.epsy.core.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.android.showkase.annotation.ShowkaseComposable
import com.misano.epsy.core.ui.designsystem.NoRippleInteractionSource
import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
fun GroupButton(title: String, body: String, onClick: () -> Unit, modifier: Modifier = Modifier) {

    // pressAnimation is chained onto the caller's modifier, so any modifiers the caller passed are
    // applied before it.
    Button(modifier = modifier.pressAnimation(), onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(containerColor = EpsyTheme.colors.neutralGrey60),
        border = BorderStroke(1.dp, EpsyTheme.colors.neutralGrey40),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        // Press feedback comes from pressAnimation, so the ripple is suppressed
        interactionSource = NoRippleInteractionSource(),
        content = {
            Column (horizontalAlignment = Alignment.Start) {
                Text(title, color = EpsyTheme.colors.neutralGrey30, style = EpsyTheme.typography.c2)
                Text(body, color = EpsyTheme.colors.primaryEpsyPurple, style = EpsyTheme.typography.b1)
            }
        }
    )
}

/**
 * Renders a default Material Button with two "edit" lines rather than GroupButton, so none of
 * GroupButton's colours, border or shape appear here.
 */
@Preview
@Composable
fun DefaultPreview() {
    EpsyTheme {
        Button(
            onClick = { }
        ) {
            Column (horizontalAlignment = Alignment.Start){
                Text("edit")
                Text("edit")
            }

        }
    }
}

/**
 * Uses a title longer than the body to check how the title line fits in the button.
 */
@Preview
@Composable
@ShowkaseComposable(name = "Group Button", group = "Button", styleName = "Long Title")
fun LongTitlePreview() {
    EpsyTheme {
        GroupButton(
            title = "Emotional Cycle",
            body = "edit",
            onClick = {  }
        )
    }
}

/**
 * Uses a short title with a longer body, and the annotation registers this function as the "Long
 * Body" style.
 */
@Preview
@Composable
@ShowkaseComposable(name = "Group Button", group = "Button", styleName = "Long Body")
fun LongBodyPreview() {
    EpsyTheme {
        GroupButton(
            title = "Name",
            body = "Healthy Bird Doe",
            onClick = {  }
        )
    }
}

/**
 * Shows GroupButton inside EPSYPreviewSurface with 16 dp of padding and the preview background
 * turned off.
 */
@Composable
@Preview(showBackground = false)
fun GroupButtonPreview() = EPSYPreviewSurface(padding = 16.dp) {
    GroupButton("Title", "Body", {})
}
