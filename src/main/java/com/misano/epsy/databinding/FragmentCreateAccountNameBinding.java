/*
 * Binds the fragment_create_account_name layout to typed references for its six required children
 * and its ConstraintLayout root. inflate creates the view tree and hands it to bind, which checks
 * each ID in turn. bind then either builds the object through the private constructor or throws a
 * NullPointerException naming the first ID it could not find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateAccountNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This layout's back control is found under fragment_create_account_back rather than back, so
   * code shared across these account bindings cannot count on one common field name.
   */
  @NonNull
  public final ImageView fragmentCreateAccountBack;

  @NonNull
  public final TextView fragmentCreateAccountSubtitle;

  @NonNull
  public final TextView fragmentCreateAccountTitle;

  /**
   * name is the TextInputLayout, and nameInput, found under a separate ID, is the field that holds
   * the typed text.
   */
  @NonNull
  public final TextInputLayout name;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final Button nextButton;

  /**
   * Private: bind calls it only after all six lookups return non-null.
   */
  private FragmentCreateAccountNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentCreateAccountBack,
      @NonNull TextView fragmentCreateAccountSubtitle,
      @NonNull TextView fragmentCreateAccountTitle, @NonNull TextInputLayout name,
      @NonNull TextInputEditText nameInput, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.fragmentCreateAccountBack = fragmentCreateAccountBack;
    this.fragmentCreateAccountSubtitle = fragmentCreateAccountSubtitle;
    this.fragmentCreateAccountTitle = fragmentCreateAccountTitle;
    this.name = name;
    this.nameInput = nameInput;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attachment is handled
    // just below.
    View root = inflater.inflate(R.layout.fragment_create_account_name, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountNameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id on the failing ID. For example, if name_input is absent, the message names
    // name_input, because the four earlier checks passed.
    missingId: {
      id = R.id.fragment_create_account_back;
      ImageView fragmentCreateAccountBack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountBack == null) {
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

      id = R.id.name;
      TextInputLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other type throws
      // ClassCastException.
      return new FragmentCreateAccountNameBinding((ConstraintLayout) rootView,
          fragmentCreateAccountBack, fragmentCreateAccountSubtitle, fragmentCreateAccountTitle,
          name, nameInput, nextButton);
    }
    // Reached only by a break, so id is one of the six IDs checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
