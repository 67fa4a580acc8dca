/*
 * Shows an error line: a 16dp alert icon next to caption text, both tinted with the theme's error
 * red. The file annotations merge its top-level functions into the JVM class SharedComponentsKt.
 */
@file:JvmName("SharedComponentsKt")
@file:JvmMultifileClass

package com.misano.epsy.core.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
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
public fun ErrorMessage(text: String) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(4.dp)
  ) {
    // contentDescription is null, so accessibility services skip the icon and the text alone
    // carries the message.
    Icon(
      painter = painterResource(R.drawable.ic_alert_settings),
      contentDescription = null,
      tint = EpsyTheme.colors.feedbackErrorRed,
      modifier = Modifier
        .size(16.dp)
    )
    // weight(1f) gives the text all the width left after the 16dp icon and 4dp gap, so long
    // messages wrap inside the row.
    Text(
      text = text,
      color = EpsyTheme.colors.feedbackErrorRed,
      style = EpsyTheme.typography.c1,
      modifier = Modifier
        .weight(weight = 1f)
    )
  }
}
