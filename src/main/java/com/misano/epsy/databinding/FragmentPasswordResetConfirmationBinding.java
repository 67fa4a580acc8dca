/*
 * Binds the six required views of the fragment_password_reset_confirmation layout, whose root must
 * be a ConstraintLayout, to final fields. Both inflate overloads hand the inflated root to bind.
 * bind looks up each id in turn and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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

import com.misano.epsy.R;

public final class FragmentPasswordResetConfirmationBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the same object that was passed to bind, narrowed by cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, this is guaranteed non-null because the constructor runs only
   * after every lookup succeeds.
   */
  @NonNull
  public final ImageView fragmentResetConfirmationBack;

  @NonNull
  public final Button fragmentResetConfirmationButton;

  @NonNull
  public final TextView fragmentResetConfirmationResend;

  @NonNull
  public final TextView fragmentResetConfirmationSubtitle;

  @NonNull
  public final TextView fragmentResetConfirmationSupport;

  @NonNull
  public final TextView fragmentResetConfirmationTitle;

  /**
   * The constructor is private, and all seven arguments come from bind's checked lookups, so no
   * instance exists with a missing view.
   */
  private FragmentPasswordResetConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentResetConfirmationBack,
      @NonNull Button fragmentResetConfirmationButton,
      @NonNull TextView fragmentResetConfirmationResend,
      @NonNull TextView fragmentResetConfirmationSubtitle,
      @NonNull TextView fragmentResetConfirmationSupport,
      @NonNull TextView fragmentResetConfirmationTitle) {
    this.rootView = rootView;
    this.fragmentResetConfirmationBack = fragmentResetConfirmationBack;
    this.fragmentResetConfirmationButton = fragmentResetConfirmationButton;
    this.fragmentResetConfirmationResend = fragmentResetConfirmationResend;
    this.fragmentResetConfirmationSubtitle = fragmentResetConfirmationSubtitle;
    this.fragmentResetConfirmationSupport = fragmentResetConfirmationSupport;
    this.fragmentResetConfirmationTitle = fragmentResetConfirmationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordResetConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordResetConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when parent is given. The inflater then returns the root itself, while
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_password_reset_confirmation, parent, false);
    // A true attachToParent calls addView on parent, so a null parent is not allowed in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordResetConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of the labeled block, carrying the failed id in id to the error
    // path below.
    missingId: {
      id = R.id.fragment_reset_confirmation_back;
      ImageView fragmentResetConfirmationBack = ViewBindings.findChildViewById(rootView, id);
      // If fragment_reset_confirmation_back is absent, the first check breaks at once with that
      // id, and none of the other five lookups run.
      if (fragmentResetConfirmationBack == null) {
        break missingId;
      }

      id = R.id.fragment_reset_confirmation_button;
      Button fragmentResetConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetConfirmationButton == null) {
        break missingId;
      }

      id = R.id.fragment_reset_confirmation_resend;
      TextView fragmentResetConfirmationResend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetConfirmationResend == null) {
        break missingId;
      }

      id = R.id.fragment_reset_confirmation_subtitle;
      TextView fragmentResetConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_reset_confirmation_support;
      TextView fragmentResetConfirmationSupport = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetConfirmationSupport == null) {
        break missingId;
      }

      id = R.id.fragment_reset_confirmation_title;
      TextView fragmentResetConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentResetConfirmationTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new FragmentPasswordResetConfirmationBinding((ConstraintLayout) rootView,
          fragmentResetConfirmationBack, fragmentResetConfirmationButton,
          fragmentResetConfirmationResend, fragmentResetConfirmationSubtitle,
          fragmentResetConfirmationSupport, fragmentResetConfirmationTitle);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
