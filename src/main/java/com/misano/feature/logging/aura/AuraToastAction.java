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
  public final ComposeView $view;
  
  public final AuraLoggingFragment $this_AuraToastAction;
  
  public final int classId;
  
  public AuraToastAction(AuraLoggingFragment $this_AuraToastAction, ComposeView $view, int classId) {
    this.classId = classId;
    this.$this_AuraToastAction = $this_AuraToastAction;
    this.$view = $view;
  }
  
  @Override
  public final Unit invoke() {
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
            auraLoggingFragment.getToaster().popToast(context2, ToasterType.CONFIRM_DELETE);
          }
        } 
        Navigation.findNavController(view).popBackStack();
        return Unit.INSTANCE;
      case 0:
        break;
    } 
    AuraLoggingFragment auraLoggingFragment1 = this.$this_AuraToastAction;
    view = this.$view;
    if (auraLoggingFragment1.isAdded()) {
      Context context1 = view.getContext();
      if (context1 != null) {
        auraLoggingFragment1.getToaster().popToast(context1, ToasterType.AURA);
      }
    } 
    auraLoggingFragment1.getEventLogger().onEventLogged();
    Navigation.findNavController(view).popBackStack();
    return Unit.INSTANCE;
  }
}
