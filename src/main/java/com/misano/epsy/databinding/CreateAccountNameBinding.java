/*
 * Inflates or binds create_account_name and checks, in a fixed order, that each of its five ids
 * exists below the root before calling the private constructor. Both inflate overloads end in
 * bind, so every binding made here has passed those checks; the one-argument form inflates with no
 * parent. The labelled block gives all five lookups a single exit that turns the id reached into a
 * NullPointerException message.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.misano.epsy.R;

/**
 * Holds a typed reference to each id'd view of create_account_name, the name step of account
 * creation. All five are required, so a layout that lacks one fails in bind.
 */
public final class CreateAccountNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView createAccountNameClose;

  @NonNull
  public final TextView createAccountEmailNextBtnTxt;

  @NonNull
  public final TextInputLayout createAccountNameEntryInputLayout;

  @NonNull
  public final TextInputEditText createAccountNameEntryInput;

  @NonNull
  public final Button createAccountContinue;

  /**
   * Private, so bind is the only way to get an instance; it stores the views without checking them
   * again.
   */
  private CreateAccountNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createAccountNameClose, @NonNull TextView createAccountEmailNextBtnTxt,
      @NonNull TextInputLayout createAccountNameEntryInputLayout,
      @NonNull TextInputEditText createAccountNameEntryInput, @NonNull Button createAccountContinue) {
    this.rootView = rootView;
    this.createAccountNameClose = createAccountNameClose;
    this.createAccountEmailNextBtnTxt = createAccountEmailNextBtnTxt;
    this.createAccountNameEntryInputLayout = createAccountNameEntryInputLayout;
    this.createAccountNameEntryInput = createAccountNameEntryInput;
    this.createAccountContinue = createAccountContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and attachToParent
    // is false, so nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent by hand only when attachToParent is
    // true, and that happens before bind checks the ids.
    View root = inflater.inflate(R.layout.create_account_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so later ids are never searched
      // once one is missing.
      id = R.id.create_account_name_close;
      ImageView createAccountNameClose = ViewBindings.findChildViewById(rootView, id);
      if (createAccountNameClose == null) {
        break missingId;
      }
      id = R.id.create_account_email_next_btn_txt;
      TextView createAccountEmailNextBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (createAccountEmailNextBtnTxt == null) {
        break missingId;
      }
      id = R.id.create_account_name_entry_input_layout;
      TextInputLayout createAccountNameEntryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (createAccountNameEntryInputLayout == null) {
        break missingId;
      }
      id = R.id.create_account_name_entry_input;
      TextInputEditText createAccountNameEntryInput = ViewBindings.findChildViewById(rootView, id);
      if (createAccountNameEntryInput == null) {
        break missingId;
      }
      id = R.id.create_account_continue;
      Button createAccountContinue = ViewBindings.findChildViewById(rootView, id);
      if (createAccountContinue == null) {
        break missingId;
      }
      // Reached only when all five views were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new CreateAccountNameBinding((ConstraintLayout) rootView, createAccountNameClose,
          createAccountEmailNextBtnTxt, createAccountNameEntryInputLayout,
          createAccountNameEntryInput, createAccountContinue);
    }
    // For example, with the close icon present but create_account_email_next_btn_txt absent, id
    // still holds that second id, and the message becomes "Missing required view with ID: "
    // followed by its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
