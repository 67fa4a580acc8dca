/*
 * Binds the view_frequency_input layout. inflate builds the view tree from the layout resource and
 * hands its root to bind. bind looks up a Spinner and a label TextView under that root and keeps
 * them, with the root, in final fields. Callers can either inflate through this class or bind a
 * root they already have; both routes end in bind, so a missing child fails the same way.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class ViewFrequencyInputBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner viewFrequencyInput;

  @NonNull
  public final TextView viewFrequencyInputLabel;

  private ViewFrequencyInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner viewFrequencyInput, @NonNull TextView viewFrequencyInputLabel) {
    this.rootView = rootView;
    this.viewFrequencyInput = viewFrequencyInput;
    this.viewFrequencyInputLabel = viewFrequencyInputLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFrequencyInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrequencyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left to
    // addView below, so the inflated root itself is returned and bound either way.
    View root = inflater.inflate(R.layout.view_frequency_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFrequencyInputBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_frequency_input;
      Spinner viewFrequencyInput = ViewBindings.findChildViewById(rootView, id);
      if (viewFrequencyInput == null) {
        break missingId;
      }

      id = R.id.view_frequency_input_label;
      TextView viewFrequencyInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewFrequencyInputLabel == null) {
        break missingId;
      }

      return new ViewFrequencyInputBinding((ConstraintLayout) rootView, viewFrequencyInput,
          viewFrequencyInputLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // E.g. if the Spinner is present but the label is not, id holds view_frequency_input_label and
    // the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
