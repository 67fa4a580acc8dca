/*
 * Draws two pill-shaped secondary buttons and a loading skeleton for the insights screen. The two
 * buttons differ only in minimum size, vertical padding and the isBig flag passed to their
 * content. Each passes its enabled flag both to the Material Button and to the style's border,
 * while colors come from the style without it.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.button.ButtonIcon
import app.button.ButtonStyle
import app.button.DefaultButtonStyle
import app.button.SecondaryButtonContent
import chart.DateRow
import com.misano.epsy.core.ui.designsystem.EmptyInteractionSource
import com.misano.epsy.core.ui.designsystem.cards.SkeletonCard
import com.misano.feature.insights.insights.ui.component.InsightsHeaderSkeleton
import modifiers.thenIf
import app.symptoms.LocalAppColors

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = DefaultButtonStyle,
    icon: ButtonIcon = ButtonIcon.None,
) {
    // A minimum of 104 by 40 dp keeps short labels from shrinking the button. With 8 dp of top and
    // bottom padding, at least 24 dp of the 40 dp height is left for the content.
    Button(
        onClick = onClick,
        modifier =
            modifier
                .sizeIn(
                    minWidth = 104.dp,
                    minHeight = 40.dp,
                )
                .thenIf(enabled) {
                    it
                },
        enabled = enabled,
        interactionSource = EmptyInteractionSource(),
        shape = RoundedCornerShape(percent = 100),
        border = style.border(enabled = enabled),
        colors = style.colors(),
        elevation = null,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 8.dp),
        content = { SecondaryButtonContent(icon = icon, text = text) },
    )
}

@Composable
fun SecondaryButtonBig(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = DefaultButtonStyle,
    icon: ButtonIcon = ButtonIcon.None,
) {
    // Same as SecondaryButton with larger minimums of 208 by 56 dp. With 14 dp of vertical
    // padding, 56 minus 28 leaves at least 28 dp for the content.
    Button(
        onClick = onClick,
        modifier =
            modifier
                .sizeIn(
                    minWidth = 208.dp,
                    minHeight = 56.dp,
                )
                .thenIf(enabled) {
                    it
                },
        enabled = enabled,
        interactionSource = EmptyInteractionSource(),
        shape = RoundedCornerShape(percent = 100),
        border = style.border(enabled = enabled),
        colors = style.colors(),
        elevation = null,
        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 14.dp),
        content = { SecondaryButtonContent(icon = icon, text = text, isBig = true) },
    )
}

@Composable
fun SkeletonScreen() {
    // Placeholder layout shown while the insights content loads.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .testTag("INSIGHTS_ROOT"),
    ) {
        InsightsHeaderSkeleton()
        // The divider color is read from LocalAppColors, so it follows whatever colors the
        // surrounding composition provides. The bottom padding separates the divider from the date
        // row.
        HorizontalDivider(
            modifier = Modifier.padding(bottom = 16.dp),
            color = LocalAppColors.current.divider,
        )
        DateRow()
        // The cards are inset 16 dp on every side and placed 32 dp apart.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            SkeletonCard()
            SkeletonCard(1)
        }
    }
}
