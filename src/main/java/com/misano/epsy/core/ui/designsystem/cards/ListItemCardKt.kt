package com.misano.epsy.core.ui.designsystem.cards

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.designsystem.pressAnimation
import com.misano.epsy.core.ui.theme.EpsyTheme
import com.misano.epsy.core.ui.utils.noIndicationClickable

/**
 * A list item card component, which follows specific design specifications for width, shape,
 * border, and background color. Use that component to create list items such as navigation items
 * in the side drawer.
 *
 * The height and padding for the content inside the card are not set, so you should specify them
 * in the [content].
 *
 * @param onClick the callback to be invoked when this card is clicked.
 * @param content the content of the list item card.
 */
@Composable
fun ListItemCard(
  onClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  // fillMaxWidth comes first, so the press animation and the click target cover the full width.
  // Clicks go through noIndicationClickable, not OutlinedCard's onClick overload.
  OutlinedCard(
    modifier = Modifier.fillMaxWidth().pressAnimation().noIndicationClickable(onClick = onClick),
    shape = RoundedCornerShape(8.dp),
    colors = CardDefaults.outlinedCardColors(containerColor = EpsyTheme.semanticColors.cardContainer),
    border =
      BorderStroke(
        width = 1.dp,
        color = EpsyTheme.colors.neutralGrey50,
      ),
  ) {
    // Content is placed with no padding or height of its own, so the caller sets both.
    content()
  }
}

@Preview
@Composable
fun ListItemCardDefaultPreview() {
  EpsyTheme {
    ListItemCard(onClick = {}) {
      // Text inside the card picks up body1 from here without passing a style.
      ProvideTextStyle(value = EpsyTheme.textStyles.body1) {
        Column(
          modifier =
            Modifier.fillMaxWidth()
              .padding(
                vertical = 16.dp,
                horizontal = 24.dp,
              ),
        ) {
          Text(text = "My profile")
        }
      }
    }
  }
}
