/*
 * Binds the profile_implant_date_fragment layout, a ConstraintLayout root with seven required
 * children that include a DatePicker and a text view named date. Inflation and binding are split:
 * either inflate overload builds the tree and passes its root to bind. bind resolves each child by
 * ID, or throws naming the first one that is absent. The resulting object exposes the children as
 * final fields and the root through getRoot.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.misano.epsy.R;

public final class ProfileImplantDateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  /**
   * An AppCompatTextView rather than a plain TextView; bind looks it up with that type, so the
   * layout must declare a compatible class.
   */
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RoundCornerProgressBar progress;

  @NonNull
  public final TextView subheading;

  /**
   * Private; bind is the only caller and supplies seven children already checked for null.
   */
  private ProfileImplantDateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull AppCompatTextView date, @NonNull DatePicker datePicker,
      @NonNull TextView headline, @NonNull Button nextButton,
      @NonNull RoundCornerProgressBar progress, @NonNull TextView subheading) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.date = date;
    this.datePicker = datePicker;
    this.headline = headline;
    this.nextButton = nextButton;
    this.progress = progress;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileImplantDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileImplantDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given; the explicit addView below does the
    // attaching so it happens once.
    View root = inflater.inflate(R.layout.profile_implant_date_fragment, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileImplantDateFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup leaves id at that view's ID and jumps past the return. With date_picker and
    // subheading both absent, date_picker is reported because it is searched first.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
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

      // Only reached when all seven children were found; the root must be a ConstraintLayout or
      // the cast fails.
      return new ProfileImplantDateFragmentBinding((ConstraintLayout) rootView, backButton, date,
          datePicker, headline, nextButton, progress, subheading);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
