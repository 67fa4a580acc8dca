/*
 * Composable content function that draws the home tasks lazy list from the captured list state,
 * box scope, extra height, data, event callback and coroutine scope. On each call it either skips,
 * when Compose reports nothing changed, or builds spacing, a snapping fling behavior, padding and
 * a size modifier. It then remembers the item content lambda keyed on data, callback, scope and
 * state, so that lambda is rebuilt only when one of those changes.
 */
package com.misano.feature.home.hometasks.ui;

import app.actions.NavGraphBuilderLambda;

import androidx.compose.foundation.gestures.e0_2;
import androidx.compose.foundation.layout.E0_2;
import androidx.compose.foundation.layout.t0_2;

import com.google.android.gms.internal.mlkit_vision_common.Z2_2;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HomeTasksLazyContent implements Function2 {
   public final androidx.compose.foundation.lazy.r_2 listState;
   public final androidx.compose.foundation.layout.s_2 boxScope;
   public final float extraHeight;
   public final ImmutableList linesData;
   public final Function1 onEvent;
   public final kotlinx.coroutines.internal.c_2 coroutineScope;

   public HomeTasksLazyContent(androidx.compose.foundation.lazy.r_2 listState, androidx.compose.foundation.layout.s_2 boxScope, float extraHeight, ImmutableList linesData, Function1 onEvent, kotlinx.coroutines.internal.c_2 coroutineScope) {
      this.listState = listState;
      this.boxScope = boxScope;
      this.extraHeight = extraHeight;
      this.linesData = linesData;
      this.onEvent = onEvent;
      this.coroutineScope = coroutineScope;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerObject;
      androidx.compose.runtime.p_2 skippingComposer;
      // Skip recomposition when nothing changed and the composer allows it.
      if ((((Number)changedObject).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.p_2)composer).x()) {
         skippingComposer.L();
      } else {
         // 16 serves as both the gap between items and the first padding value.
         float spacing = 16;
         androidx.compose.foundation.layout.i_2 arrangement = androidx.compose.foundation.layout.k_2.g(spacing);
         NoSnapPosition snapPosition = SnapPositions.none;
         androidx.compose.foundation.lazy.r_2 state;
         // The fling behavior is built from the same list state and SnapPositions.none, whose
         // position method returns 0 for every item.
         e0_2 flingBehavior = androidx.compose.foundation.gestures.snapping.d_2.d(new androidx.work.impl.model.l_2(11, state = this.listState, snapPosition), composer, 0);
         // 16 goes in the first padding slot and the box scope's b() less 301, passed through
         // Z2_2.b with 0, goes in the third; the other two slots are 0.
         t0_2 contentPadding = androidx.compose.foundation.layout.b_2.d(spacing, 0.0F, Z2_2.b(((androidx.compose.foundation.layout.t_2)this.boxScope).b() - 301, 0), 0.0F, 10);
         // The value passed to E0_2.d is 239 plus extraHeight; for example extraHeight 12 gives
         // 251.
         androidx.compose.ui.q_2 modifier = E0_2.d(androidx.compose.ui.n_2.c, 239 + this.extraHeight);
         androidx.compose.runtime.p_2 composerImpl = (androidx.compose.runtime.p_2)composer;
         // S with this key opens the block that p(false) closes after the remembered lambda; keep
         // the two calls paired.
         composerImpl.S(-944826063);
         ImmutableList linesData = this.linesData;
         boolean changed = composerImpl.h(linesData);
         Function1 onEvent = this.onEvent;
         changed |= composerImpl.f(onEvent);
         kotlinx.coroutines.internal.c_2 coroutineScope = this.coroutineScope;
         // The single | keeps every check running, so the composer records each input; a change in
         // any one of them marks the remembered lambda as stale.
         boolean invalid = changed | composerImpl.h(coroutineScope) | composerImpl.f(state);
         Object remembered = composerImpl.H();
         // Also build when nothing has been stored yet, which H() reports by returning j_2.a.
         if (invalid || remembered == androidx.compose.runtime.j_2.a) {
            remembered = new NavGraphBuilderLambda(linesData, onEvent, coroutineScope, state, 1);
            composerImpl.c0(remembered);
         }

         Function1 content = (Function1)remembered;
         composerImpl.p(false);
         // Uses the same listState that the fling behavior and the remembered content were built
         // from.
         androidx.compose.foundation.lazy.b_2.c(modifier, this.listState, contentPadding, false, arrangement, null, flingBehavior, false, content, composerImpl, 24576, 168);
      }

      return Unit.INSTANCE;
   }
}
