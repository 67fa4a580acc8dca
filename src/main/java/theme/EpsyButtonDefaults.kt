package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.misano.epsy.core.ui.theme.EpsyTheme

/** The colours of an EpsyButton when it is selected and when it is not. */
@Immutable
class EpsyButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val borderColor: Color,
    val selectedContainerColor: Color,
    val selectedContentColor: Color,
    val selectedBorderColor: Color,
) {
    fun containerColor(selected: Boolean): Color = if (selected) selectedContainerColor else containerColor

    fun contentColor(selected: Boolean): Color = if (selected) selectedContentColor else contentColor

    fun borderColor(selected: Boolean): Color = if (selected) selectedBorderColor else borderColor
}

object EpsyButtonDefaults {
    /**
     * A choice among several buttons: unselected it is outlined in grey on no fill, selected it is
     * filled in the brand purple with white text.
     */
    @Composable
    fun selectableColors(): EpsyButtonColors = EpsyButtonColors(
        containerColor = Color.Transparent,
        contentColor = EpsyTheme.colors.neutralGrey10,
        borderColor = EpsyTheme.colors.neutralGrey45,
        selectedContainerColor = EpsyTheme.colors.primaryEpsyPurple,
        selectedContentColor = EpsyTheme.colors.neutralWhite,
        selectedBorderColor = EpsyTheme.colors.primaryEpsyPurple,
    )
}
