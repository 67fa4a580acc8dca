/*
 * Stores the root ConstraintLayout and six views of the email step in final fields, filled once by
 * the public constructor and never changed; no inflate or bind is present, so the caller decides
 * how each view was found.
 */
package com.misano.epsy.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a typed reference to each id'd view of create_account_email, the email step of account
 * creation. CreateAccountEmailFragment looks the views up itself and builds this holder.
 */
public final class CreateAccountEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two next views of different types, an ImageView and a Button, are held side by side; this
   * class ties neither to the other.
   */
  @NonNull
  public final ImageView createAccountEmailNextBtn;

  @NonNull
  public final Button createAccountEmailNext;

  /**
   * The input layout and the edit text are held as two fields, so each can be reached with its own
   * type.
   */
  @NonNull
  public final TextInputLayout createAccountEmailEntryInputLayout;

  @NonNull
  public final TextInputEditText createAccountEmailEntryInput;

  @NonNull
  public final CheckBox createAccountEmailAcceptTerms;

  @NonNull
  public final TextView createAccountEmailNextBtnTxt;

  public CreateAccountEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createAccountEmailNextBtn, @NonNull Button createAccountEmailNext,
      @NonNull TextInputLayout createAccountEmailEntryInputLayout,
      @NonNull TextInputEditText createAccountEmailEntryInput,
      @NonNull CheckBox createAccountEmailAcceptTerms,
      @NonNull TextView createAccountEmailNextBtnTxt) {
    this.rootView = rootView;
    this.createAccountEmailNextBtn = createAccountEmailNextBtn;
    this.createAccountEmailNext = createAccountEmailNext;
    this.createAccountEmailEntryInputLayout = createAccountEmailEntryInputLayout;
    this.createAccountEmailEntryInput = createAccountEmailEntryInput;
    this.createAccountEmailAcceptTerms = createAccountEmailAcceptTerms;
    this.createAccountEmailNextBtnTxt = createAccountEmailNextBtnTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
