/*
 * Keeps six composable lambdas, each built once with this object, that show MultiSelectChip
 * labelled "Display Name" unselected and selected, first without an icon and then with one; every
 * chip gets an empty trailing lambda.
 */
package com.misano.epsy.core.ui.designsystem.chips

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.misano.epsy.core.ui.R
import io.sentry.compose.SentryModifier.sentryTag

internal object ComposableSingletonsMultiSelectChipKt {
  internal val lambda1: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MultiSelectChip("Display Name", false) {}
  }

  internal val lambda2: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MultiSelectChip("Display Name", true) {}
  }

  /**
   * Draws the outline seizure drawable with a null content description; lambda4 passes it as the
   * icon of the chip built with false.
   */
  internal val lambda3: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    Image(painterResource(R.drawable.ic_seizure_outline), null)
  }

  internal val lambda4: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MultiSelectChip("Display Name", false, icon = lambda3) {}
  }

  /**
   * Filled counterpart of lambda3, handed as the icon to the chip in lambda6, which is built with
   * true.
   */
  internal val lambda5: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    Image(painterResource(R.drawable.ic_seizure_filled), null)
  }

  internal val lambda6: @Composable () -> Unit = {
    Modifier.sentryTag("<anonymous>")
    MultiSelectChip("Display Name", true, icon = lambda5) {}
  }
}
