/*
 * View holder whose bind ignores the state it is given, leaving the item view exactly as it was
 * inflated.
 */
package com.misano.epsy.ui.profile.seizure.common;

import android.view.View;

public final class NoOpSeizureViewHolder extends SeizureViewHolder {

  @Override public void bind(SeizureUiState state) {
    // Do nothing
  }

  public NoOpSeizureViewHolder(View itemView) {
    super(itemView);
  }
}
