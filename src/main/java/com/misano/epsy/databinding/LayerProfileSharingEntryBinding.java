/*
 * Binds the layout layer_profile_sharing_entry: a ConstraintLayout with a code input field, a
 * TextInputLayout, submit and enter-code buttons, title and intro texts and a LinearLayout
 * tutorial. inflate builds the tree and calls bind, which finds the seven children by id one after
 * another and returns a binding only if each is present; otherwise it throws a
 * NullPointerException naming the first missing id. The root is exposed both by getRoot and as
 * sharingEntry.
 */
package com.misano.epsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misano.epsy.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayerProfileSharingEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final Button codeSubmit;

  @NonNull
  public final Button enterCodeButton;

  @NonNull
  public final TextInputLayout fragmentDataShareCodeEntry;

  @NonNull
  public final TextView fragmentDataShareIntro;

  @NonNull
  public final TextView fragmentDataShareTitle;

  @NonNull
  public final LinearLayout fragmentDataShareTutorial;

  @NonNull
  public final ConstraintLayout sharingEntry;

  /**
   * Private, so instances come only from bind, which supplies every view non-null.
   */
  private LayerProfileSharingEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText codeInput, @NonNull Button codeSubmit,
      @NonNull Button enterCodeButton, @NonNull TextInputLayout fragmentDataShareCodeEntry,
      @NonNull TextView fragmentDataShareIntro, @NonNull TextView fragmentDataShareTitle,
      @NonNull LinearLayout fragmentDataShareTutorial, @NonNull ConstraintLayout sharingEntry) {
    this.rootView = rootView;
    this.codeInput = codeInput;
    this.codeSubmit = codeSubmit;
    this.enterCodeButton = enterCodeButton;
    this.fragmentDataShareCodeEntry = fragmentDataShareCodeEntry;
    this.fragmentDataShareIntro = fragmentDataShareIntro;
    this.fragmentDataShareTitle = fragmentDataShareTitle;
    this.fragmentDataShareTutorial = fragmentDataShareTutorial;
    this.sharingEntry = sharingEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerProfileSharingEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerProfileSharingEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that addView below alone decides attachment; the parent still lets
    // the inflater build matching layout params, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.layer_profile_sharing_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerProfileSharingEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child that is not found.
    int id;
    missingId: {
      // The lookup order fixes which id the exception reports: with code_input and
      // fragment_data_share_title both absent, id is still code_input at the first break, so the
      // message names code_input.
      id = R.id.code_input;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.code_submit;
      Button codeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (codeSubmit == null) {
        break missingId;
      }

      id = R.id.enter_code_button;
      Button enterCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeButton == null) {
        break missingId;
      }

      id = R.id.fragment_data_share_code_entry;
      // The result is cast to the variable's type, so a view with this id that is not a
      // TextInputLayout fails with ClassCastException rather than the missing-id message.
      TextInputLayout fragmentDataShareCodeEntry = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareCodeEntry == null) {
        break missingId;
      }

      id = R.id.fragment_data_share_intro;
      TextView fragmentDataShareIntro = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareIntro == null) {
        break missingId;
      }

      id = R.id.fragment_data_share_title;
      TextView fragmentDataShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareTitle == null) {
        break missingId;
      }

      id = R.id.fragment_data_share_tutorial;
      LinearLayout fragmentDataShareTutorial = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDataShareTutorial == null) {
        break missingId;
      }

      // Runs only after all seven lookups pass; sharingEntry and rootView end up as one object.
      ConstraintLayout sharingEntry = (ConstraintLayout) rootView;

      return new LayerProfileSharingEntryBinding((ConstraintLayout) rootView, codeInput, codeSubmit,
          enterCodeButton, fragmentDataShareCodeEntry, fragmentDataShareIntro,
          fragmentDataShareTitle, fragmentDataShareTutorial, sharingEntry);
    }
    // The int id left by the failed lookup becomes its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
