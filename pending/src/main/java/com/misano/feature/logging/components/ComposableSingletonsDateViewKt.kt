/*
 * Keeps two composable lambdas as shared singletons: one shows DateView set to the current time
 * with empty callbacks, and the other places that one inside a Material Surface.
 */
package com.misano.feature.logging.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import java.util.Calendar

object `ComposableSingletons$DateViewKt` {
  @JvmField
  var lambda_1: @Composable() () -> Unit = {
    val cal = Calendar.getInstance()

    // The boolean parameter keeps its default; the trailing lambda receives the SeizureAnalytics events.
    DateView(date = cal, onDateChanged = { month, day -> }, onTimeChanged = {

    }) {

    }
  }

  fun `getLambda_1$logging_release`(): @Composable() () -> Unit {
    return lambda_1
  }

  /**
   * Reads lambda_1 through its getter each time it composes, so a reassigned lambda_1 shows up
   * here.
   */
  @JvmField
  var lambda_2: @Composable() () -> Unit = {
        Surface(content = `ComposableSingletons$DateViewKt`.`getLambda_1$logging_release`())
      }

  fun `getLambda_2$logging_release`(): @Composable() () -> Unit {
    return lambda_2
  }
}
