/*
 * Binds the widget_medication_preview layout, whose root is a RelativeLayout, to three typed child
 * fields: anchor, epsyLogo and instructions. inflate creates the tree and passes its root to bind.
 * bind looks each child up by id and throws on the first one missing, naming its resource id.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;

public final class WidgetMedicationPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView anchor;

  @NonNull
  public final ImageView epsyLogo;

  @NonNull
  public final TextView instructions;

  private WidgetMedicationPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView anchor, @NonNull ImageView epsyLogo, @NonNull TextView instructions) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.epsyLogo = epsyLogo;
    this.instructions = instructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMedicationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMedicationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the RelativeLayout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_medication_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the final cast throws ClassCastException. Children are
   * checked in the order anchor, epsy_logo, instructions, and only the first one missing is
   * reported.
   */
  @NonNull
  public static WidgetMedicationPreviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.anchor;
      TextView anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.epsy_logo;
      ImageView epsyLogo = ViewBindings.findChildViewById(rootView, id);
      if (epsyLogo == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      // All three lookups succeeded, so the constructor receives no nulls.
      return new WidgetMedicationPreviewBinding((RelativeLayout) rootView, anchor, epsyLogo,
          instructions);
    }
    // The failed id is turned into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
