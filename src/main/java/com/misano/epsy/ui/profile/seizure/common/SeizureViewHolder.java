/*
 * Base RecyclerView holder for the seizure list; each subclass updates its item view from the
 * SeizureUiState given to bind.
 */
package com.misano.epsy.ui.profile.seizure.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SeizureViewHolder extends RecyclerView.ViewHolder {
  public abstract void bind(SeizureUiState state);

  public SeizureViewHolder(View itemView) {
    super(itemView);
  }
}
