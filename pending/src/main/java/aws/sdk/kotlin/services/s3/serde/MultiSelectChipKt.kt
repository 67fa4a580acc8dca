/*
 * Draws a pill-shaped selectable chip with an optional icon and a label, and builds its colour set
 * from a tint source. The selected flag switches the label colour, and it is passed to ifElse
 * together with a filled, bordered variant from ChipColors and an outline-only variant from the
 * theme. Taps go to onClick, and semantics is passed through.
 */
package aws.sdk.kotlin.services.s3.serde

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.h
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import chip.ChipColors
import com.misano.epsy.core.ui.designsystem.disableInteraction
import io.sentry.compose.SentryModifier.sentryTag
import modifiers.ifElse
import modifiers.noIndicationClickable
import app.symptoms.LocalAppColors
import app.symptoms.TextStyles
import app.symptoms.TintSource

@Composable
fun MultiSelectChip(
    displayName: String,
    selected: Boolean,
    colors: ChipColors,
    icon: @Composable (() -> Unit)? = null,
    semantics: h?,
    onClick: () -> Unit,
) {
    // A 100dp corner radius is more than half of any height up to 200dp, so the chip's ends render
    // fully round.
    val shape = RoundedCornerShape(100.dp)
    val outline = LocalAppColors.current.outline()
    // Unselected labels use the theme text colour, so colors.content only shows in the selected
    // state.
    val textColor =
        if (selected) colors.content else LocalAppColors.current.text()

    // Order matters here. clip comes before background, so the RectangleShape fill is cut to the
    // rounded shape. padding comes after the click modifier, so the padded area also takes taps.
    Row(
        modifier = Modifier.sentryTag("MultiSelectChip").then(
            Modifier
                .disableInteraction()
                .sizeIn(minHeight = 40.dp)
                .clip(shape)
                .ifElse(
                    selected,
                    Modifier.sentryTag("MultiSelectChip").then(
                        Modifier
                            .background(colors.background, shape = RectangleShape)
                            .border(1.dp, colors.border, shape),
                    ),
                    Modifier.sentryTag("MultiSelectChip").then(
                        Modifier.border(1.dp, outline, shape),
                    ),
                )
                .noIndicationClickable(
                    semantics = semantics,
                    onClick = { onClick() },
                )
                .padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                )
                .s(),
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon the Row holds only the text. Its 8dp start padding adds to the Row's
        // 8dp, giving 16dp on the left to match the end.
        icon?.let {
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                icon()
            }
        }
        Text(
            text = displayName,
            modifier = Modifier
                .padding(start = 8.dp)
                .sentryTag("MultiSelectChip"),
            color = textColor,
            textAlign = TextAlign.Center,
            style = TextStyles.current.subtitle2,
        )
    }
}

/**
 * Fill and border both come from tint D, so a selected chip's border blends into its fill, and
 * tint A colours the label.
 */
@Composable
fun chipColors(palette: TintSource): ChipColors =
    ChipColors(
        background = palette.resolveTintD(),
        content = palette.resolveTintA(),
        border = palette.resolveTintD(),
    )
