/*
 * Keeps two composable lambdas as singletons: one shows DurationView at one second with an empty
 * change callback, and the other puts that view inside a Material Surface.
 */
package com.misano.feature.logging.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

object `ComposableSingletons$DurationViewKt` {
  @JvmField
  var lambda_1: @Composable() () -> Unit = {
    DurationView(durationInSeconds = 1, onDurationChanged = {

    })
  }

  fun `getLambda_1$logging_release`(): @Composable() () -> Unit {
    return lambda_1
  }

  @JvmField
  var lambda_2: @Composable() () -> Unit = {
        Surface(content = `ComposableSingletons$DurationViewKt`.`getLambda_1$logging_release`())
      }

  fun `getLambda_2$logging_release`(): @Composable() () -> Unit {
    return lambda_2
  }
}
