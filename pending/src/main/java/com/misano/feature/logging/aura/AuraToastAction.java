package com.misano.feature.logging.aura;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.C_2;

import analytics.EventTracker;

import com.misano.library.toaster.ToasterType;

import kotlin.Unit;

import toaster.Toaster;
import toasterimpl.SeizureToaster;
import tracking.Tracker;

/**
 * Both branches skip the toast when the fragment is not added or the view has no context.
 * C_2.c(view).t() still runs in that case.
 */
public final class AuraToastAction implements kotlin.jvm.functions.Function0 {
  public final ComposeView $view;
  
  public final AuraLoggingFragment $this_AuraToastAction;
  
  public final int classId;
  
  public AuraToastAction(AuraLoggingFragment $this_AuraToastAction, ComposeView $view, int classId) {
    this.classId = classId;
    this.$this_AuraToastAction = $this_AuraToastAction;
    this.$view = $view;
  }
  
  @Override
  public final Object invoke() {
    AuraLoggingFragment auraLoggingFragment;
    View view;
    // classId 0 confirms a logged aura, any other a deleted one
    switch (classId) {
      default:
        auraLoggingFragment = this.$this_AuraToastAction;
        view = this.$view;
        if (auraLoggingFragment.isAdded()) {
          Context context2 = view.getContext();
          if (context2 != null) {
            // The value held by the tracker field is used as the Toaster.
            Toaster toaster = (Toaster)((kotlin.g_2)auraLoggingFragment.tracker).getValue();
            ((SeizureToaster)toaster).show(context2, ToasterType.CONFIRM_DELETE); 
          }
        } 
        C_2.c(view).t();
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    AuraLoggingFragment auraLoggingFragment1 = this.$this_AuraToastAction;
    view = this.$view;
    if (auraLoggingFragment1.isAdded()) {
      Context context1 = view.getContext();
      if (context1 != null) {
        Toaster toaster = (Toaster)((kotlin.g_2)auraLoggingFragment1.tracker).getValue();
        ((SeizureToaster)toaster).show(context1, ToasterType.AURA); 
      }
    } 
    ((EventTracker)(Tracker)((kotlin.g_2)auraLoggingFragment1.dataSource).getValue()).track();
    C_2.c(view).t();
    return Unit.INSTANCE;
  }
}
