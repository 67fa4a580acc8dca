/*
 * Holds two composable lambdas used as sample content: a list of 31 padded text rows, and a
 * LoggingScaffold filled with that list, themed in violet shades with a Save button and empty
 * actions.
 */
package com.misano.feature.logging.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.misano.epsy.core.ui.R
import com.misano.epsy.core.ui.theme.EpsyTheme

object `ComposableSingletons$LoggingScaffoldKt` {
  /**
   * The range 0..30 is inclusive, so the rows run from "This is item 0" through "This is item 30".
   */
  @JvmField
  var lambda_1: @Composable() () -> Unit = {
    for (i in 0..30) {
        Text("This is item $i", modifier = Modifier.padding(16.dp))
      }
  }

  fun `getLambda_1$logging_release`(): @Composable() () -> Unit {
    return lambda_1
  }

  /**
   * The content is fetched through lambda_1's getter on each composition, so it follows any
   * reassignment of lambda_1.
   */
  @JvmField
  var lambda_2: @Composable() () -> Unit = {
        LoggingScaffold(title = "SeizurePreview", illustrationPainter = painterResource(id = R.drawable.seizure_logging_illustration), backgroundColor = EpsyTheme.colors.secondaryViolet5, illustrationBackgroundColor = EpsyTheme.colors.secondaryViolet, buttonColor = EpsyTheme.colors.secondaryViolet20, buttonText = "Save", onButtonClicked = {

        }, onBackPressed = {

        }, content = `ComposableSingletons$LoggingScaffoldKt`.`getLambda_1$logging_release`())
      }

  fun `getLambda_2$logging_release`(): @Composable() () -> Unit {
    return lambda_2
  }
}
