/*
 * Draws a 48dp-tall full-width row with the caller's icon and title at the start and a fixed
 * ic_next_external icon at the end. ExternalLinkBarPreview renders it with sample values for the
 * Showkase entry.
 */
package com.misano.epsy.core.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme

@Composable
public fun ExternalLinkBar(@DrawableRes iconRes: Int, title: String) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    modifier = Modifier
      .height(48.dp)
      .fillMaxWidth()
  ) {
    Icon(
      painter = painterResource(iconRes),
      contentDescription = null,
      tint = EpsyTheme.colors.neutralGrey10,
    )
    Text(
      text = title,
      style = EpsyTheme.typography.b2,
      color = EpsyTheme.colors.neutralGrey10,
    )
    // The weighted Spacer takes the width left after the icons, the title and the three 8dp gaps,
    // which pushes the trailing icon to the row's end.
    Spacer(modifier = Modifier.weight(1f))
    Icon(
      painter = painterResource(id = R.drawable.ic_next_external),
      contentDescription = null,
      tint = EpsyTheme.colors.neutralGrey30,
    )
  }
}

@Composable
public fun ExternalLinkBarPreview() {
  // Renders the bar inside EpsyTheme with the ic_psychology icon and a fixed sample title.
  EpsyTheme {
    ExternalLinkBar(R.drawable.ic_psychology, "Test external link")
  }
}
