/*
 * Completion action for the aura screen. When the fragment is added and the view has a context, it
 * shows a toast of the type chosen by kind. The kind 0 branch then also calls the fragment's event
 * logger. Every path ends by popping the navigation back stack found from the captured view.
 */
package com.misano.feature.logging.aura;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.Navigation;

import com.misano.library.toaster.ToasterType;

import kotlin.Unit;

/**
 * Both branches skip the toast when the fragment is not added or the view has no context.
 * popBackStack() still runs in that case.
 */
public final class AuraToastAction implements kotlin.jvm.functions.Function0<Unit> {
  public final ComposeView view;
  
  public final AuraLoggingFragment fragment;
  
  /**
   * Fixed per instance; only the value 0 selects the logged-aura branch.
   */
  public final int kind;
  
  public AuraToastAction(AuraLoggingFragment fragment, ComposeView view, int kind) {
    this.kind = kind;
    this.fragment = fragment;
    this.view = view;
  }
  
  @Override
  public final Unit invoke() {
    AuraLoggingFragment auraLoggingFragment;
    View view;
    // kind 0 confirms a logged aura, any other a deleted one
    switch (kind) {
      default:
        auraLoggingFragment = this.fragment;
        view = this.view;
        // isAdded is checked before getContext, so a detached fragment skips the toast without
        // reading the view's context.
        if (auraLoggingFragment.isAdded()) {
          Context context = view.getContext();
          if (context != null) {
            auraLoggingFragment.getToaster().popToast(context, ToasterType.CONFIRM_DELETE);
          }
        } 
        // The back stack is popped from the view's nav controller whether or not a toast was
        // shown.
        Navigation.findNavController(view).popBackStack();
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    AuraLoggingFragment auraLoggingFragment1 = this.fragment;
    view = this.view;
    if (auraLoggingFragment1.isAdded()) {
      Context context = view.getContext();
      if (context != null) {
        auraLoggingFragment1.getToaster().popToast(context, ToasterType.AURA);
      }
    } 
    // Only this branch calls onEventLogged, after the toast step and before navigation, and it
    // runs even when the toast is skipped.
    auraLoggingFragment1.getEventLogger().onEventLogged();
    Navigation.findNavController(view).popBackStack();
    return Unit.INSTANCE;
  }
}
