/*
 * Composable content for a view-hosted aura logging screen, with two roles chosen by classId. The
 * outer instance passes SettingsToggleContent a lambda holding a second AuraLoggingContent with
 * classId 0. That inner instance creates a navigation controller and a RouteContentLambda graph
 * builder that captures the fragment, the view and the controller. It then hosts the graph under
 * the route name "AuraLoggingView".
 */
package com.misano.feature.logging.aura;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.L_2;
import androidx.navigation.c0_2;

import kotlin.Unit;

import app.navigation.routes.RouteContentLambda;
import theme.SettingsToggleKt;

public final class AuraLoggingContent implements kotlin.jvm.functions.Function2 {
  public final AuraLoggingFragment $fragment;
  
  public final ComposeView $view;
  
  public final int classId;
  
  public AuraLoggingContent(AuraLoggingFragment $fragment, ComposeView $view, int classId) {
    this.classId = classId;
    this.$fragment = $fragment;
    this.$view = $view;
  }
  
  @Override
  public final Object invoke(Object p1, Object p2) {
    androidx.compose.runtime.Composer $composer = 
      (androidx.compose.runtime.Composer)p1;
    androidx.compose.runtime.p_2 composerImpl;
    // classId 0 hosts the navigation graph, any other wraps it in the theme
    switch (classId) {
      default:
        // Both branches first test the low two bits of p2: when they equal 2 and x() returns true,
        // L() is called and nothing else is drawn.
        if ((((Number)p2).intValue() & 0x3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)$composer).x()) {
          composerImpl.L();
          return Unit.INSTANCE;
        } 
        // The inner instance reuses the same fragment and view, so the theme wrapper and the
        // navigation host share the two objects.
        SettingsToggleKt.SettingsToggleContent(false, androidx.compose.runtime.internal.b_2.c(-119178262, $composer, new AuraLoggingContent(this.$fragment, this.$view, 0)), $composer, 48);
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    if ((((Number)p2).intValue() & 0x3) == 2 && (composerImpl = (androidx.compose.runtime.p_2)$composer).x()) {
      composerImpl.L();
    } else {
      // An empty navigator array is passed, so only the defaults of j_2.l apply.
      L_2 navController = androidx.navigation.compose.j_2.l(new c0_2[0], $composer, 0);
      androidx.compose.ui.q_2 modifier = io.sentry.compose.c_2.a("<anonymous>");
      androidx.compose.runtime.p_2 $this$cache$iv$iv = (androidx.compose.runtime.p_2)$composer;
      $this$cache$iv$iv.S(-1950964426);
      AuraLoggingFragment fragment = this.$fragment;
      // bool ends up true if h() returns true for any of the three captured inputs; together with
      // the j_2.a check, this decides whether the stored builder is replaced.
      boolean bool = $this$cache$iv$iv.h(fragment);
      ComposeView composeView = this.$view;
      bool |= $this$cache$iv$iv.h(composeView);
      bool |= $this$cache$iv$iv.h(navController);
      Object object = $this$cache$iv$iv.H();
      if (bool || object == androidx.compose.runtime.j_2.a) {
        // A new builder is made only on that path. Otherwise the object from H() is reused, so the
        // graph builder keeps its identity across calls.
        object = new RouteContentLambda(fragment, 9, composeView, navController);
        $this$cache$iv$iv.c0(object);
      } 
      kotlin.jvm.functions.Function1 navGraphBuilder = (kotlin.jvm.functions.Function1)object;
      $this$cache$iv$iv.p(false);
      // The builder is passed last among the object arguments, after nine nulls, and 1020 is
      // passed as the final int.
      androidx.navigation.compose.j_2.d(navController, "AuraLoggingView", modifier, null, null, null, null, null, null, null, navGraphBuilder, $this$cache$iv$iv, 48, 0, 1020);
    } 
    return Unit.INSTANCE;
  }
}
