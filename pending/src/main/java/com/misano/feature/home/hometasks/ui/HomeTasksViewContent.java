/*
 * Holds one set of card arguments and, on each invoke, passes them unchanged to f_2.a together
 * with the supplied composer and adjusted change flags, then returns Unit. The second invoke
 * argument is never read, so only the stored changedFlags shape the flags.
 */
package com.misano.feature.home.hometasks.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Captures card arguments and repeats the f_2.a call with whatever composer it is given.
 */
public final class HomeTasksViewContent implements Function2 {
   public final int title;
   public final int subtitle;
   public final int cta;
   public final int icon;
   public final boolean isDone;
   public final boolean isLastDone;
   public final Function1 onEvent;
   public final androidx.compose.ui.q_2 modifier;
   /**
    * Read only in invoke, where bit 0 is forced on before use.
    */
   public final int changedFlags;
   public final int defaultFlags;

   /**
    * Stores the arguments without checks, so a null onEvent or modifier is handed on to f_2.a as
    * given.
    */
   public HomeTasksViewContent(int title, int subtitle, int cta, int icon, boolean isDone, boolean isLastDone, Function1 onEvent, androidx.compose.ui.q_2 modifier, int changedFlags, int defaultFlags) {
      this.title = title;
      this.subtitle = subtitle;
      this.cta = cta;
      this.icon = icon;
      this.isDone = isDone;
      this.isLastDone = isLastDone;
      this.onEvent = onEvent;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.k_2 composer = (androidx.compose.runtime.k_2)composerObject;
      // Bit 0 is set before d_2.f0. For example, flags 4 become 5, and 5 stays 5.
      int changed = androidx.compose.runtime.d_2.f0(this.changedFlags | 1);
      androidx.compose.ui.q_2 modifier = this.modifier;
      int defaultFlags = this.defaultFlags;
      // The order must match f_2.a's parameters: the card values, then the composer, the adjusted
      // flags and the untouched defaultFlags.
      org.slf4j.helpers.f_2.a(this.title, this.subtitle, this.cta, this.icon, this.isDone, this.isLastDone, this.onEvent, modifier, composer, changed, defaultFlags);
      return Unit.INSTANCE;
   }
}
