/*
 * Binds the six required child views of the profile_other_type_fragment layout, whose root is a
 * KeyboardDismissConstraintLayout. Inflation goes through bind, which looks each child up by id.
 * Bind throws for the first child that is absent and otherwise builds the binding.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;
import com.misano.epsy.ui.view.KeyboardDismissConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfileOtherTypeFragmentBinding implements ViewBinding {
  @NonNull
  private final KeyboardDismissConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText otherType;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView subheading;

  /**
   * Only bind constructs this. backButton and nextButton share the Button type, and headline and
   * subheading are both TextViews, so swapped arguments would compile unnoticed.
   */
  private ProfileOtherTypeFragmentBinding(@NonNull KeyboardDismissConstraintLayout rootView,
      @NonNull Button backButton, @NonNull TextView headline, @NonNull Button nextButton,
      @NonNull TextInputEditText otherType, @NonNull RoundCornerProgressBar progress,
      @NonNull TextView subheading) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headline = headline;
    this.nextButton = nextButton;
    this.otherType = otherType;
    this.progress = progress;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public KeyboardDismissConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileOtherTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileOtherTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind, and the parent, if any,
    // only shapes layout parameters. The parent is added to by hand below when attachToParent is
    // true, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_other_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileOtherTypeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break exits this block without returning, and each break leaves id set to the missing
    // view's id.
    missingId: {
      // Ids here mix camelCase (backButton, otherType) with snake_case (next_button). The fields
      // are camelCase either way, so code referring to the ids must use them as written.
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.otherType;
      TextInputEditText otherType = ViewBindings.findChildViewById(rootView, id);
      if (otherType == null) {
        break missingId;
      }

      id = R.id.progress;
      RoundCornerProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      // The cast needs the root to be a KeyboardDismissConstraintLayout; another root type throws
      // ClassCastException after all six lookups succeed.
      return new ProfileOtherTypeFragmentBinding((KeyboardDismissConstraintLayout) rootView,
          backButton, headline, nextButton, otherType, progress, subheading);
    }
    // If progress is absent, the message ends in id/progress, and the exception leaves bind and
    // the inflate overloads unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
