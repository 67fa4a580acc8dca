/*
 * Binds the views of the dialog_create_account_terms layout to typed fields: a button, two
 * material radio buttons, the radio group that holds them, and a title. Callers either inflate the
 * layout through one of the two inflate methods or pass an existing root to bind. Both paths end
 * in bind, which looks up each view by id under the root and builds an instance only when all of
 * them are found. The root must be a ConstraintLayout, and a missing view raises an exception that
 * names its resource id.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class DialogCreateAccountTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final MaterialRadioButton radioAdult;

  @NonNull
  public final MaterialRadioButton radioMinor;

  @NonNull
  public final RadioGroup termsRadios;

  @NonNull
  public final TextView title;

  private DialogCreateAccountTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button primaryButton, @NonNull MaterialRadioButton radioAdult,
      @NonNull MaterialRadioButton radioMinor, @NonNull RadioGroup termsRadios,
      @NonNull TextView title) {
    // Only bind calls this constructor, and only after it has checked every view for null, so each
    // field holds a non-null view.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.radioAdult = radioAdult;
    this.radioMinor = radioMinor;
    this.termsRadios = termsRadios;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateAccountTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateAccountTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, and bind
    // needs that root; attaching is done separately below. A non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.dialog_create_account_terms, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateAccountTermsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id on failure, so the missing view can be reported.
    int id;
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.radio_adult;
      MaterialRadioButton radioAdult = ViewBindings.findChildViewById(rootView, id);
      if (radioAdult == null) {
        break missingId;
      }

      id = R.id.radio_minor;
      MaterialRadioButton radioMinor = ViewBindings.findChildViewById(rootView, id);
      if (radioMinor == null) {
        break missingId;
      }

      id = R.id.terms_radios;
      RadioGroup termsRadios = ViewBindings.findChildViewById(rootView, id);
      if (termsRadios == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound layout is not a
      // ConstraintLayout.
      return new DialogCreateAccountTermsBinding((ConstraintLayout) rootView, primaryButton,
          radioAdult, radioMinor, termsRadios, title);
    }
    // Turns the failing id into its full resource name for the message. For example, if
    // radio_minor and title were both absent, id still holds radio_minor's value, because the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
