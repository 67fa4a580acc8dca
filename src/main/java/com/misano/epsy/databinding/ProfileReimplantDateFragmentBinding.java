/*
 * Wraps the inflated profile_reimplant_date_fragment layout in an object whose root is a
 * ConstraintLayout and whose seven public fields hold its child views. Both inflate methods end in
 * bind, and callers with an existing view can call bind directly. bind looks up each child by ID
 * and throws on the first one it cannot find, so an instance exists only when every field holds a
 * view.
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

public final class ProfileReimplantDateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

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
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ProfileReimplantDateFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static ProfileReimplantDateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileReimplantDateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and the
    // addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_reimplant_date_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileReimplantDateFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the ID of the
      // view that was not found.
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ProfileReimplantDateFragmentBinding((ConstraintLayout) rootView, backButton, date,
          datePicker, headline, nextButton, progress, subheading);
    }
    // The name has the full "package:type/entry" form, for example
    // "com.misano.epsy:id/date_picker".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported: with both date and next_button
    // absent, the message names date, because the later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
