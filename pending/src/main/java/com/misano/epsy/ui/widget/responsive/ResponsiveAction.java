/*
 * Glance widget action that posts a MultiCaseRunnable, built from 25, the context and the widget
 * id, onto the main looper and then returns.
 */
package com.misano.epsy.ui.widget.responsive;

import app.dispatch2.MultiCaseRunnable;

import widgetaction.WidgetTarget;

import android.content.Context;
import android.os.Handler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResponsiveAction implements androidx.glance.appwidget.action.a_2 {
  public ResponsiveAction() {
  }

  /**
   * Returns Unit as soon as the runnable is queued, so the continuation does not wait for the
   * posted work to run.
   */
  @Override public Object a(Context context, WidgetTarget glanceId, Continuation continuation) {
    (new Handler(context.getMainLooper())).post(new MultiCaseRunnable(25, context, glanceId));
    return Unit.INSTANCE;
  }
}
