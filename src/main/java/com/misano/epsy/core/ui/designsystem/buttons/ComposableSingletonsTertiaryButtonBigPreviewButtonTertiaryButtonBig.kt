/*
 * Holds one composable lambda as a static field. It is built once through composableLambdaInstance
 * around the body object that draws TertiaryButtonBigPreview, then cast to Function2<Composer,
 * Int, Unit> so it can fill a composable content slot.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("UNCHECKED_CAST")
public object ComposableSingletonsTertiaryButtonBigPreviewButtonTertiaryButtonBig {
  @JvmField
  public val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(1271649228, false, @Composable { ComposableSingletonsTertiaryButtonBigPreviewButtonTertiaryButtonBig1() }) as Function2<Composer, Int, Unit>
}
