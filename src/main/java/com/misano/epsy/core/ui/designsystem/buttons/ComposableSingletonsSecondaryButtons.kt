/*
 * Holds ten composable lambdas as static singletons, each built once through
 * composableLambdaInstance from a composable body and cast to Function2<Composer, Int, Unit>, so
 * one shared instance can be passed wherever a composable content slot is expected. Entries four
 * through eight wrap the body objects in the files below, which render SecondaryButton or
 * SecondaryButtonBig with fixed labels and click handlers that do nothing. The remaining entries
 * pass objects whose names end in a Kt suffix.
 */
package com.misano.epsy.core.ui.designsystem.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The suppression covers the as-casts to Function2<Composer, Int, Unit> on every field below.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsSecondaryButtons {
  @JvmField
  public val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-2028590995, false, ComposableSingletonsSecondaryButtonsKt1) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(872756793, false, ComposableSingletonsSecondaryButtonsKt3) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(-623278024, false, ComposableSingletonsSecondaryButtonsKt4) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(832040017, false, @Composable { ComposableSingletonsSecondaryButtons5() }) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(-894835142, false, @Composable { ComposableSingletonsSecondaryButtons6() }) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(1666683809, false, @Composable { ComposableSingletonsSecondaryButtons7() }) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(1277375765, false, @Composable { ComposableSingletonsSecondaryButtons8() }) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(669897361, false, @Composable { ComposableSingletonsSecondaryButtons9() }) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(1678014176, false, ComposableSingletonsSecondaryButtonsKt10) as Function2<Composer, Int, Unit>

  @JvmField
  public val `lambda-10`: Function2<Composer, Int, Unit> = composableLambdaInstance(465686777, false, ComposableSingletonsSecondaryButtonsKt2) as Function2<Composer, Int, Unit>
}
