/*
 * Binds the fragment_create_account layout to typed references for its seven required children and
 * its ConstraintLayout root. The two inflate overloads inflate the layout and pass the root to
 * bind. bind is the only caller of the private constructor and returns either a full binding or
 * throws, naming the first missing ID. The email entry is covered by two separate lookups: one for
 * the TextInputLayout and one for the TextInputEditText, each with its own ID.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button fragmentCreateAccountButton;

  /**
   * The text field that receives typing is fragmentCreateAccountEmailInput, found under its own
   * ID. This field is the TextInputLayout, not an EditText.
   */
  @NonNull
  public final TextInputLayout fragmentCreateAccountEmail;

  @NonNull
  public final TextInputEditText fragmentCreateAccountEmailInput;

  @NonNull
  public final CheckBox fragmentCreateAccountMarketingOptIn;

  @NonNull
  public final TextView fragmentCreateAccountSubtitle;

  @NonNull
  public final TextView fragmentCreateAccountTitle;

  /**
   * Private, so an instance exists only once bind has found all seven children.
   */
  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull Button fragmentCreateAccountButton,
      @NonNull TextInputLayout fragmentCreateAccountEmail,
      @NonNull TextInputEditText fragmentCreateAccountEmailInput,
      @NonNull CheckBox fragmentCreateAccountMarketingOptIn,
      @NonNull TextView fragmentCreateAccountSubtitle,
      @NonNull TextView fragmentCreateAccountTitle) {
    this.rootView = rootView;
    this.back = back;
    this.fragmentCreateAccountButton = fragmentCreateAccountButton;
    this.fragmentCreateAccountEmail = fragmentCreateAccountEmail;
    this.fragmentCreateAccountEmailInput = fragmentCreateAccountEmailInput;
    this.fragmentCreateAccountMarketingOptIn = fragmentCreateAccountMarketingOptIn;
    this.fragmentCreateAccountSubtitle = fragmentCreateAccountSubtitle;
    this.fragmentCreateAccountTitle = fragmentCreateAccountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent to shape its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens on the next line, if it
    // happens at all.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id set to the ID that failed, and the code after this block reports that
    // ID.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_button;
      Button fragmentCreateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_email;
      TextInputLayout fragmentCreateAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountEmail == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_email_input;
      // A view found under this ID that is not a TextInputEditText throws ClassCastException here
      // rather than reaching the null check.
      TextInputEditText fragmentCreateAccountEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountEmailInput == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_marketing_opt_in;
      CheckBox fragmentCreateAccountMarketingOptIn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountMarketingOptIn == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_subtitle;
      TextView fragmentCreateAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_title;
      TextView fragmentCreateAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // seven children were found.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, back,
          fragmentCreateAccountButton, fragmentCreateAccountEmail, fragmentCreateAccountEmailInput,
          fragmentCreateAccountMarketingOptIn, fragmentCreateAccountSubtitle,
          fragmentCreateAccountTitle);
    }
    // Only reached through a break, and getResourceName renders the failing ID as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
