/*
 * Implements one (Any?) -> Any? function whose branch is chosen by kind. Each branch casts the
 * argument and the captured first and second to the types it expects, so pairing a kind with the
 * wrong values fails with ClassCastException. Kind 0 returns a new I_2 and every other kind
 * returns Unit.
 */
package com.skydoves.balloon.compose

import androidx.compose.animation.core.I_2
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.M_2
import androidx.compose.ui.text.N_2
import androidx.compose.ui.text.g_2

import app.runner.DispatchRunnable
import threading.ThreadHandle
import com.misano.epsy.core.ui.designsystem.cards.CardShapeLambda

internal class d_2(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val unusedEffectScope = p1 as DisposableEffectScope
      I_2(13, first as a_2, second as ComposeView)
    }

    1 -> {
      val offset = p1 as Int
      val span = (first as g_2).c(offset, offset).firstOrNull()
      // When c returns an empty list, M_2 is left untouched; only the first element of a non-empty
      // list is passed on.
      span?.let { (second as M_2).a((it.a as N_2).a) }
      Unit
    }

    2 -> {
      val unusedFailure = p1 as Throwable
      (first as ThreadHandle).handler.removeCallbacks(second as DispatchRunnable)
      Unit
    }

    3 -> {
      val unusedFailure = p1 as Throwable
      (first as kotlinx.coroutines.sync.d_2).f((second as kotlinx.coroutines.sync.b_2).d)
      Unit
    }

    else -> {
      val requestBuilder = p1 as aws.smithy.kotlin.runtime.auth.awssigning.e_2
      val presignGetObject = first as aws.sdk.kotlin.services.s3.h
      val presignRequest = second as CardShapeLambda
      // Fields b and a are filled only when they are still null, so values already on the builder
      // are kept.
      requestBuilder.b = requestBuilder.b ?: "s3"
      requestBuilder.a = requestBuilder.a ?: (presignGetObject as aws.sdk.kotlin.services.s3.b_2).c.f
      requestBuilder.g = false
      requestBuilder.h = false
      // presignRequest runs after the defaults are applied, so anything it sets on the builder
      // overrides them.
      presignRequest.invoke(requestBuilder)
      Unit
    }
  }
}
