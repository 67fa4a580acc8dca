/*
 * Binds a layout whose root is a single TextView with no children to look up, so the binding only
 * holds that root and returns it. inflate creates the view and passes it to bind, which rejects
 * null and casts the view to TextView.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misano.epsy.R;

public final class ItemAddSeizureTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAddSeizureTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddSeizureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSeizureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below is the one place the view joins parent, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_add_seizure_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSeizureTypeBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored, breaking the non-null return
    // promised by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a TextView.
    return new ItemAddSeizureTypeBinding((TextView) rootView);
  }
}
