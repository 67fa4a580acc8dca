/*
 * Exposes five composable content values as internal fields of one object, each bound to an
 * existing composable object, so every read of a field returns that same instance rather than a
 * new lambda.
 */
package com.misano.epsy.core.ui.components

import androidx.compose.runtime.Composable

@Suppress("unused")
object `ComposableSingletons$ProfileListItemKt` {
  internal val lambda_1: @Composable () -> Unit = `ComposableSingletons$ProfileListItemKt$1`
  internal val lambda_2: @Composable () -> Unit = `ComposableSingletons$ProfileListItemKt$2`
  internal val lambda_3: @Composable () -> Unit = `ComposableSingletons$ProfileListItemKt$3`
  internal val lambda_4: @Composable () -> Unit = `ComposableSingletons$ProfileListItemKt$4`
  internal val lambda_5: @Composable () -> Unit = `ComposableSingletons$ProfileListItemKt$5`
}
